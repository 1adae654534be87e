/*
 * Pairs a username with its isFree flag, and each is null when absent.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.teams

import com.google.gson.annotations.SerializedName

data class TeamMemberFreeStatus (
    @SerializedName("isFree")
    val isFree: Boolean? = null,

    @SerializedName("username")
    val username: String? = null,
)
