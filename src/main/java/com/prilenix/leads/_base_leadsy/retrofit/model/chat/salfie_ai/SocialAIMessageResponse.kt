/*
 * Gson model of an AI run response for social posts. getSalesAIMessageResponseText takes
 * outputText and passes it through fixJson to drop a markdown json fence. It then parses the
 * result as SocialMessageSelfieAI to get the post text. The other fields are not read here.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.salfie_ai

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import kom.raw.base_app.utilits.RawTextUtils
import timber.log.Timber

data class SocialAIMessageResponse(

	@field:SerializedName("ErrorText")
	val errorText: Any? = null,

	@field:SerializedName("OutputContents")
	val outputContents: List<OutputContentsItem>? = null,

	@field:SerializedName("RenderedPrompt")
	val renderedPrompt: String? = null,

	@field:SerializedName("UserVariables")
	val userVariables: UserVariables? = null,

	@field:SerializedName("OutputText")
	val outputText: String? = null,

	@field:SerializedName("UsageStats")
	val usageStats: UsageStats? = null,

	@field:SerializedName("ScoreFeedback")
	val scoreFeedback: Any? = null,

	@field:SerializedName("RunTitle")
	val runTitle: Any? = null,

	@field:SerializedName("ThreadId")
	val threadId: String? = null,

	@field:SerializedName("InputContents")
	val inputContents: List<InputContentsItem>? = null,

	@field:SerializedName("CustomData")
	val customData: Any? = null,

	@field:SerializedName("TraceId")
	val traceId: Int? = null,

	@field:SerializedName("ToolFuncCalls")
	val toolFuncCalls: List<Any>? = null
) {
	/**
	 * Returns the SocialPostCreated value from outputText. It returns an empty string when the
	 * text is empty, lacks that key or fails to parse.
	 */
	fun getSalesAIMessageResponseText(): String {
		var resText = ""
		val response: String? = this.outputText
		try {
			if (!RawTextUtils.isEmpty(response)) {
				val message = fixJson(response)
				Timber.e(message)
				if (message != null) {
					// Text without the key is never handed to Gson.
					if ((message.contains("SocialPostCreated"))) {
						val mapType = object : TypeToken<SocialMessageSelfieAI>(){}.type
						resText = Gson().fromJson<SocialMessageSelfieAI>(message, mapType).socialPostCreated.orEmpty()
					}
				}
			}
		} catch (e: Exception) {
			// A parse failure is swallowed and resText stays empty, because it is only assigned
			// after fromJson returns.
			Timber.d("")
		}
		Timber.e("getSalesAIMessageResponseText: $resText")
		return resText
	}

	// Strips a markdown ```json code fence wrapped around the JSON payload
	private fun fixJson(modValue: String?): String? {
		var newValue: String? = modValue
		if (newValue != null) {
			if (newValue.contains("```json")) {
				val indRes = newValue.indexOf("```json");
				// Text before the fence is dropped: "Sure:\n```json\n{..}\n```" keeps everything
				// from the fence on.
				if (indRes > 0) {
					newValue = newValue.substring(indRes)
				}
				// Removes every fence marker, both opening and closing, and leaves the JSON body.
				newValue = newValue.replace("```json", "").replace("```", "")
				Timber.e("WRONG format:")
			}
		}
		return newValue
	}
}
