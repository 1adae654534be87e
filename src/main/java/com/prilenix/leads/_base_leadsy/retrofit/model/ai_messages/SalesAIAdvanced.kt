/*
 * Gson model of optional settings: a language, three Boolean switches, and lists of tones and
 * message placeholders.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.ai_messages

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable var defaulting to null, so an omitted key reads as null rather than
 * false or an empty list.
 */
data class SalesAIAdvanced(

    @SerializedName("language")
    var language : String? = null,

    @SerializedName("useNowAIProfile")
    var useNowAIProfile : Boolean? = null,

    @SerializedName("useNowAIProfileWritingStyle")
    var useNowAIProfileWritingStyle : Boolean? = null,

    @SerializedName("usePersonalityData")
    var usePersonalityData : Boolean? = null,

    @SerializedName("tones")
    var tones : List<String>? = null,

    @SerializedName("messagePlaceholders")
    var messagePlaceholders : List<String>? = null
)
