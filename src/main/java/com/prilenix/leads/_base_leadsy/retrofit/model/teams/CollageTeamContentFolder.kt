/*
 * Gson-read folder details holding one emoji string, null if absent.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.teams

import com.google.gson.annotations.SerializedName

data class CollageTeamContentFolder(
@SerializedName("emoji")
val emoji: String? = null
)
