/*
 * Gson model of a send result: sender, recipient, success flag and an optional TwilioError.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.twilio.message

import com.google.gson.annotations.SerializedName

class SendTwilioMessageResponse{

    @SerializedName("To")
        val to : String? = null

    /**
     * Java callers see this getter as isIsSuccess().
     */
    @SerializedName("IsSuccess")
    @get:JvmName("isIsSuccess")
        val isSuccess : Boolean = false

    @SerializedName("From")
        val from : String? = null

    @SerializedName("TwilioError")
        val twilioError : TwilioError? = null
}
