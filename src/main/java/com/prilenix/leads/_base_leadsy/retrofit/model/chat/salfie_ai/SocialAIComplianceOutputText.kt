/*
 * Structured result of a social-post compliance check. Gson parses it from the cleaned JSON that
 * SocialAIComplianceRawResponse produces, and it carries a risk level, improvement items, a
 * revised post and info text.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.salfie_ai

import com.google.gson.annotations.SerializedName

/**
 * The disclaimer default survives parsing because every parameter has a default, which gives Gson
 * a no-argument constructor to call. A JSON key named explanationDescription would overwrite it.
 */
data class SocialAIComplianceOutputText(
    @SerializedName("riskLevel")
    val riskLevel: String? = null,
    @SerializedName("areasForImprovement")
    val areasForImprovement: List<AreasForImprovementItem?>? = null,
    @SerializedName("revisedPost")
    val revisedPost: String? = null,
    @SerializedName("info")
    val info: String? = null,
    @SerializedName("explanationDescription")
    val explanationDescription: String = "This tool provides informational guidance only and is not legal advice. You are solely responsible for complying with all relevant rules and regulations. It is advisable to consult with a qualified attorney to review your social media posts for compliance before publishing. We are not liable for any actions taken based on the tool's information. Use of this tool signifies acceptance of the terms and conditions stated in this disclaimer."
)
