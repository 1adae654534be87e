/*
 * Error details from a send result; errorMessage has no backing field and only returns message.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.twilio.message

import com.google.gson.annotations.SerializedName

class TwilioError{

    @SerializedName("Message")
        val message : String? = null

        val errorMessage : String?
                get() = message
}
