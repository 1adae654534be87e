/*
 * Identifies a chat session by two non-null integer ids serialized under PascalCase keys.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat

import com.google.gson.annotations.SerializedName

data class NavChatSession(

	@field:SerializedName("ServiceAccountId")
	val serviceAccountId: Int,
	@field:SerializedName("BusinessProfileId")
	val businessProfileId: Int
)
