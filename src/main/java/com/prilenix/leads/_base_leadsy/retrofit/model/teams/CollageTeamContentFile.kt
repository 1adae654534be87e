/*
 * Gson-read file details: extension and original file name, each null whenever its key is absent.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.teams

import com.google.gson.annotations.SerializedName

data class CollageTeamContentFile(
@SerializedName("extension")
val extension: String? = null,

@SerializedName("originalFileName")
val originalFileName: String? = null
)
