/*
 * ICE candidate in the JSON shape of the WebRTC RTCIceCandidateInit dictionary, each field
 * nullable and defaulting to null.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.web_rtc

import com.google.gson.annotations.SerializedName

data class Candidate(
        @SerializedName("sdpMLineIndex")
        val sdpMLineIndex: Int? = null,
        @SerializedName("candidate")
        val candidate: String? = null,
        @SerializedName("usernameFragment")
        val usernameFragment: String? = null,
        @SerializedName("sdpMid")
        val sdpMid: String? = null

)
