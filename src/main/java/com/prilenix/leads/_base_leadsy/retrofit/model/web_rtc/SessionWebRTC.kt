/*
 * Session read from JSON: the "id" key fills sessionId, alongside an Sdp and ICE server entries as
 * plain strings.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.web_rtc

import com.google.gson.annotations.SerializedName

data class SessionWebRTC(
        @SerializedName("id")
        val sessionId: String? = null,
        @SerializedName("sdp")
        val sdp: Sdp? = null,
        @SerializedName("iceServers")
        val iceServers: List<String>? = null
)
