/*
 * Wraps one page of lite business profiles, with Gson mapping data and pageInfo.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.ai_messages

import com.google.gson.annotations.SerializedName

data class AiLiteBusinessProfiles(@SerializedName("data") val data: List<AiLiteBusinessProfile> ? = null, @SerializedName("pageInfo") val pageInfo: PageInfo? = null)
