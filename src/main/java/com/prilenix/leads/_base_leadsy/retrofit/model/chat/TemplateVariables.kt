/*
 * Gson model holding three optional string variables; under Gson's default settings, null fields
 * are left out of serialised JSON.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat

import com.google.gson.annotations.SerializedName

data class TemplateVariables(
    @SerializedName("additionalProp1")
    val additionalProp1: String? = null,
    @SerializedName("additionalProp3")
    val additionalProp3: String? = null,
    @SerializedName("additionalProp2")
    val additionalProp2: String? = null
)
