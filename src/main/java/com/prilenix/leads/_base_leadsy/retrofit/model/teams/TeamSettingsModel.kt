/*
 * Gson-mapped team settings holding one nullable MembersViewDisabled flag, null when absent.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.teams

import com.google.gson.annotations.SerializedName

data class TeamSettingsModel(
    @SerializedName("MembersViewDisabled")
    val membersViewDisabled: Boolean? = null
)
