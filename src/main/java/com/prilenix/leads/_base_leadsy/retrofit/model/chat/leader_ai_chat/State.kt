/*
 * Wraps the leader message list under the JSON key LeaderMessages; null when missing.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.leader_ai_chat

import com.google.gson.annotations.SerializedName

data class State(
    @SerializedName("LeaderMessages")
    val leaderMessages: List<LeaderMessages>? = null
)
