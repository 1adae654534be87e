/*
 * Gson-mapped metadata holding an optional emoji read from the "emoji" key.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.teams

import com.google.gson.annotations.SerializedName

data class NewTeamContentMetaData(
    @SerializedName("emoji")
    val emoji: String? = null
)
