/*
 * Maps a response record from the AI message service via Gson, holding the request text and image
 * URLs beside the reply text, status, id and creation time.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.salfie_ai

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, so absent keys stay null; Gson fills the
 * Any-typed ones with whatever the JSON holds, such as maps, lists, strings or doubles.
 */
data class SalfieAIMessageResponse(
    @SerializedName("Status")
    val status: String? = null,
    @SerializedName("SentRequestText")
    val sentRequestText: Any? = null,
    @SerializedName("RequestImageUrls")
    val requestImageUrls: List<String?>? = null,
    @SerializedName("ResponseData")
    val responseData: Any? = null,
    @SerializedName("ServiceAccountPeriodId")
    val serviceAccountPeriodId: Int? = null,
    @SerializedName("ResponseText")
    val responseText: String? = null,
    @SerializedName("RequestText")
    val requestText: String? = null,
    @SerializedName("Id")
    val id: Int? = null,
    @SerializedName("CreatedOn")
    val createdOn: String? = null,
    @SerializedName("ErrorDetails")
    val errorDetails: Any? = null,
    @SerializedName("Statistics")
    val statistics: Any? = null
)
