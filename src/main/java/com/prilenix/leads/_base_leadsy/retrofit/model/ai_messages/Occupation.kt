/*
 * Pairs an occupation title with a reason; both are mutable and stay null when missing from the
 * JSON.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.ai_messages

import com.google.gson.annotations.SerializedName

data class Occupation(
    @SerializedName("title")
     var title: String? = null,

    @SerializedName("reason")
     var reason: String? = null
)
