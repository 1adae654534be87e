/*
 * Gson model of one service period: its start and end kept as raw strings, plus SMS and keyword
 * counters, each read from its capitalized JSON key.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.twilio.account

import com.google.gson.annotations.SerializedName

class ServicePeriodsItem{

    /**
     * Every Int counter here starts at 0, so a key missing from the JSON reads as 0, not null.
     */
    @SerializedName("OutgoingSmsCount")
        val outgoingSmsCount : Int = 0

    @SerializedName("PeriodEnd")
        val periodEnd : String? = null

    @SerializedName("IncomingSmsCount")
        val incomingSmsCount : Int = 0

    @SerializedName("InitialAllowedSms")
        val initialAllowedSms : Int = 0

    @SerializedName("PeriodStart")
        val periodStart : String? = null

    @SerializedName("CurrentSmsCount")
        val currentSmsCount : Int = 0

    @SerializedName("AllowedSmsOverage")
        val allowedSmsOverage : Int = 0

    @SerializedName("InitialAllowedKeywords")
        val initialAllowedKeywords : Int = 0
}
