/*
 * Gson-read image file details holding one thumbnail URL, null if absent.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.teams

import com.google.gson.annotations.SerializedName

data class CollageTeamContentImageFile(
@SerializedName("thumbnailUrl")
val thumbnailUrl: String? = null
)
