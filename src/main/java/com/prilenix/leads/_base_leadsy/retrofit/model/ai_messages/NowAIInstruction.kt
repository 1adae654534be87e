/*
 * Wraps one string read from the JSON key "instructions" into the property id.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.ai_messages

import com.google.gson.annotations.SerializedName

data class NowAIInstruction  (
    @SerializedName("instructions")
    val id: String? = null,
)
