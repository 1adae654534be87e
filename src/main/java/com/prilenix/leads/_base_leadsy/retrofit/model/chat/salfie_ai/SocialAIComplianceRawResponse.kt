/*
 * Turns the model's raw OutputText into a SocialAIComplianceOutputText. It strips a queries chunk,
 * unwraps a ```json fence and parses the rest with Gson. Each helper returns the text unchanged
 * when its marker is absent.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.salfie_ai

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import kom.raw.base_app.utilits.RawTextUtils
import timber.log.Timber

data class SocialAIComplianceRawResponse(
    @SerializedName("OutputText")
    val outputText: String? = null
) {
    fun getSalesAIMessageResponse(): SocialAIComplianceOutputText? {
        try {
            if (!RawTextUtils.isEmpty(outputText)) {
                // Queries are removed before fence handling, and a null from either step falls
                // back to an empty string.
                val modValue = (outputText.deleteQueries() ?: "").fixJson() ?: ""
                Timber.e(modValue)
                return Gson().fromJson(
                    modValue,
                    object : TypeToken<SocialAIComplianceOutputText>() {}.type
                )
            }
        } catch (e: Exception) {
            // Any exception during cleanup or parsing ends here, so the caller gets null.
            Timber.d("")
        }
        return null
    }

    private fun String?.fixJson(): String? {
        val raw = this ?: return null
        if (!raw.contains("```json")) return raw
        var ret = raw

        // A preamble before the first fence is cut first. For example, 'Result: ```json{...}```'
        // becomes '```json{...}```', and then '{...}' once all markers are removed. Text after the
        // closing fence stays.
        if (ret.indexOf("```json") > 0) {
            ret = ret.substring(ret.indexOf("```json"))
        }

        ret = ret.replace("```json", "").replace("```", "")
        Timber.e("WRONG format:")
        return ret
    }

    private fun String?.deleteQueries(): String? {
        val raw = this ?: return null
        if (!raw.contains("queries")) return raw

        // Removes the first "{" chunk that starts with "queries", so "{queries x}{"riskLevel":"low"}"
        // becomes "{"riskLevel":"low"}".
        val parts = raw.split("{")
        if (parts.size > 1) {
            parts.forEach {
                if (it.trimStart().removePrefix("\"").startsWith("queries")) {
                    // This removes every occurrence of the chunk plus its opening brace. Only text
                    // up to the next '{' goes, so a nested object inside the queries entry stays.
                    return raw.replace("{$it", "").trimStart().trimEnd()
                }
            }
        }
        return raw
    }
}
