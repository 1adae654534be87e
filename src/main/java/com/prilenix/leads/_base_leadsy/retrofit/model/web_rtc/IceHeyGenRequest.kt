/*
 * Request body pairing a session id, sent as "session_id", with one ICE Candidate.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.web_rtc

import com.google.gson.annotations.SerializedName

data class IceHeyGenRequest(
        @SerializedName("session_id")
        val sessionId: String? = null,
        @SerializedName("candidate")
        val candidate: Candidate? = null,
)
