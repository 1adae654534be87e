/*
 * Session description holding its type and SDP text, shaped like WebRTC RTCSessionDescriptionInit.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.web_rtc

import com.google.gson.annotations.SerializedName

data class Sdp(
        @SerializedName("type")
        val type: String? = null,
        @SerializedName("sdp")
        val sdp: String? = null
)
