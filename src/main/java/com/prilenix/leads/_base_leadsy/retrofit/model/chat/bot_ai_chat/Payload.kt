/*
 * Gson model of bot chat settings: two video URLs and two tracked-lead limits.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat

import com.google.gson.annotations.SerializedName

data class Payload(
    @SerializedName("AvatarVideoUrl")
    val avatarVideoUrl: String? = null,
    @SerializedName("PermissionVideoUrl")
    val permissionVideoUrl: String? = null,
    @SerializedName("TrackedLeadPerSessionLimit")
    val trackedLeadPerSessionLimit: Int? = null,
    @SerializedName("TrackedLeadGlobalLimit")
    val trackedLeadGlobalLimit: Int? = null
)
