/*
 * Request body that wraps a required, non-null NavChatSession under the "NavigatorSession" JSON
 * key.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat

import com.google.gson.annotations.SerializedName

data class NavAISessionRequest(
	@SerializedName("NavigatorSession")
	val navigatorSession: NavChatSession
)
