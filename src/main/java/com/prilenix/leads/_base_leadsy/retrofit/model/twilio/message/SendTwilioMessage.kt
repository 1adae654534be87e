/*
 * Request body for sending a message: text under "Message", recipient under "To".
 */
package com.prilenix.leads._base_leadsy.retrofit.model.twilio.message

import com.google.gson.annotations.SerializedName

class SendTwilioMessage(
        @SerializedName("Message")
        private val message: String,
        @SerializedName("To")
        private val to: String
)
