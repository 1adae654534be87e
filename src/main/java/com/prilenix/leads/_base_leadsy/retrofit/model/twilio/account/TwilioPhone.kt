/*
 * Gson model of a phone-number record: webhook and fallback URLs with their methods, identifiers,
 * dates, and a nested TwilioPhone of the same type. Status and phone number land in private raw
 * fields and are exposed through getters that turn an empty raw value into an empty string.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.twilio.account

import com.google.gson.annotations.SerializedName

import kom.raw.base_app.utilits.RawTextUtils

class TwilioPhone{

    @SerializedName("SmsWebhookUrl")
        val smsWebhookUrl : String? = null

    @SerializedName("VoiceWebhookUrl")
        val voiceWebhookUrl : String? = null

    @SerializedName("SmsFallbackMethod")
        val smsFallbackMethod : String? = null

    @SerializedName("VoiceFallbackUrl")
        val voiceFallbackUrl : String? = null

    @SerializedName("DateUpdated")
        val dateUpdated : String? = null

    @SerializedName("VoiceFallbackMethod")
        val voiceFallbackMethod : String? = null

    @SerializedName("AddressSid")
        val addressSid : String? = null

    @SerializedName("FriendlyName")
        val friendlyName : String? = null

    @SerializedName("SmsFallbackUrl")
        val smsFallbackUrl : String? = null

    @SerializedName("SmsWebhookMethod")
        val smsWebhookMethod : String? = null

    @SerializedName("Sid")
        val sid : String? = null

    @SerializedName("DateCreated")
        val dateCreated : String? = null

        /**
         * Private, so callers go through status; Gson still fills it by reflection from the
         * "Status" key.
         */
        @SerializedName("Status")
        private val rawStatus : String? = null
        /**
         * Has no backing field, so Gson neither reads nor writes it; returns "" when
         * RawTextUtils.isEmpty reports rawStatus empty, otherwise rawStatus.
         */
        val status : String?
                get() = if (RawTextUtils.isEmpty(rawStatus)) "" else rawStatus

    @SerializedName("ConnectedAccountsCount")
        val connectedAccountsCount : Int = 0

        @SerializedName("PhoneNumber")
        private val rawPhoneNumber : String? = null
        /**
         * Same rule as status, applied to rawPhoneNumber.
         */
        val phoneNumber : String?
                get() = if (RawTextUtils.isEmpty(rawPhoneNumber)) "" else rawPhoneNumber

    @SerializedName("VoiceWebhookMethod")
        val voiceWebhookMethod : String? = null

    @SerializedName("TwilioPhone")
        val twilioPhone : TwilioPhone? = null
}
