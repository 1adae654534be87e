/*
 * Gson request body that pairs a task type with its text; either field may be null.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.web_rtc

import com.google.gson.annotations.SerializedName

data class TaskHeyGenRequest(
    @SerializedName("taskType")
    val taskType: String? = null,
    @SerializedName("text")
    val text: String? = null
)
