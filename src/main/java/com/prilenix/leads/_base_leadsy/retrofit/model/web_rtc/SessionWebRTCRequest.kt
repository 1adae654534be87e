/*
 * Request body for creating a session: username, avatar id, avatar voice id and quality string,
 * all nullable and defaulting to null.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.web_rtc

import com.google.gson.annotations.SerializedName

data class SessionWebRTCRequest(
        @SerializedName("username")
        val username: String? = null,
        @SerializedName("avatarId")
        val avatarId: String? = null,
        @SerializedName("avatarVoiceId")
        val avatarVoiceId: String? = null,
        @SerializedName("quality")
        val quality: String? = null,
)
