/*
 * Holds one untyped, nullable value and is annotated for Jackson rather than Gson.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties
data class STATE(
    val any: Any? = null
)
