/*
 * Gson-mapped social share id and image URL, each null unless the JSON supplies it.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.share

import com.google.gson.annotations.SerializedName

data class SocialShareObject(
    @SerializedName("shareSocialId")
    val shareSocialId: Int? = null,
    @SerializedName("shareSocialImageUrl")
    val shareSocialImageUrl: String? = null)
