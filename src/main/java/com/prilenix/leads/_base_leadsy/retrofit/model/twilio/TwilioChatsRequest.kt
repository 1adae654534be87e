/*
 * Request body for chat search: optional keyword, untyped exact-match filters and a required list
 * of sort fields.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.twilio

import com.google.gson.annotations.SerializedName

data class TwilioChatsRequest(
        @SerializedName("Keyword")
        val keyword: String? = null,

        @SerializedName("ExactFields")
        val exactFields: Any? = null,

        @SerializedName("SortFields")
        val sortFields: List<TwilioSortField>
)
