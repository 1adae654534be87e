/*
 * Holds a discType string with its description; discType is fixed after creation, while
 * description can change.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.ai_messages

import com.google.gson.annotations.SerializedName

data class PersonalityAnalysis(
    @SerializedName("discType")
    val discType: String? = null,

    @SerializedName("description")
     var description: String? = null
)
