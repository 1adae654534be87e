/*
 * Carries the JSON "total" count, which stays null when the key is absent.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.ai_messages

import com.google.gson.annotations.SerializedName

data class PageInfo(
    @SerializedName("total")
    val total: Int? = null
)
