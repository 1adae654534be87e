/*
 * Wraps usernames that Gson serializes under the "usernames" JSON key.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.teams

import com.google.gson.annotations.SerializedName

data class TeamMemberFreeStatusRequest(
    @SerializedName("usernames")
    val usernames: MutableList<String>
)
