/*
 * Gson target for one analysis result; every field stays null when its key is absent, including
 * strength, a boxed Int.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts.enhacment_analysis

import com.google.gson.annotations.SerializedName

data class PersonalityAnalysis(

    @field:SerializedName("code")
    val code: String? = null,

    @field:SerializedName("strength")
    val strength: Int? = null,

    @field:SerializedName("rejectionReason")
    val rejectionReason: String? = null,

    @field:SerializedName("rejectionText")
    val rejectionText: String? = null,

    @field:SerializedName("status")
    val status: String? = null
)
