/*
 * Gson-read landing details: title, thumbnail and page URL, each null when its key is absent.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.teams

import com.google.gson.annotations.SerializedName

data class CollageTeamContentLanding(
@SerializedName("title")
val title: String? = null,

@SerializedName("thumbnailUrl")
val thumbnailUrl: String? = null,

@SerializedName("landingPageUrl")
val landingPageUrl: String? = null
)
