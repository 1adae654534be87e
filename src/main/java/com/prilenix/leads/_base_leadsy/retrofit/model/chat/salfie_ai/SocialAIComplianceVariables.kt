/*
 * Holds the optional language value sent as compliance user variables, written under the lowercase
 * JSON key "language".
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.salfie_ai

import com.google.gson.annotations.SerializedName

data class SocialAIComplianceVariables(

    @SerializedName("language")
    val language: String? = null

)
