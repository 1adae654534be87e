/*
 * Holds a request body whose JSON keys come from each SerializedName annotation; every field is
 * nullable and defaults to null.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat

import com.google.gson.annotations.SerializedName

/**
 * Any subset of fields can be set by name; logTrackingId is typed Any, so its JSON form follows
 * whatever runtime value it holds.
 */
data class AIBotMessageScoreRequest(
    @SerializedName("InstanceRunId")
    val instanceRunId: Int? = null,
    @SerializedName("UpdateScore")
    val updateScore: UpdateScore? = null,
    @SerializedName("InstanceId")
    val instanceId: Int? = null,
    @SerializedName("SetActiveFlag")
    val setActiveFlag: Boolean? = null,
    @SerializedName("LogTrackingId")
    val logTrackingId: Any? = null,
    @SerializedName("ServiceAccountId")
    val serviceAccountId: Int? = null
)
