/*
 * Gson-read video link details: thumbnail URL and original file name, each null when absent.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.teams

import com.google.gson.annotations.SerializedName

data class CollageTeamContentLinkVideo(
@SerializedName("thumbnailUrl")
val thumbnailUrl: String? = null,

@SerializedName("originalFileName")
val originalFileName: String? = null
)
