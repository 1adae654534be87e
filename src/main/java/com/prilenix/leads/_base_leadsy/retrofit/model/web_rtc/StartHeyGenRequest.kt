/*
 * Request body wrapping one Sdp under the "rtcSessionDescriptionInit" JSON key.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.web_rtc

import com.google.gson.annotations.SerializedName

data class StartHeyGenRequest(
        @SerializedName("rtcSessionDescriptionInit")
        val RtcSessionDescriptionInit: Sdp? = null
)
