/*
 * Gson-read link details: title, description and thumbnail URL, each null when its key is absent.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.teams

import com.google.gson.annotations.SerializedName

data class CollageTeamContentLink(
@SerializedName("title")
val title: String? = null,

@SerializedName("description")
val description: String? = null,

@SerializedName("thumbnailUrl")
val thumbnailUrl: String? = null
)
