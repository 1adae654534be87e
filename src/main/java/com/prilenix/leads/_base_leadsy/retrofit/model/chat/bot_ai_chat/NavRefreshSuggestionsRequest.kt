/*
 * Request body naming, by integer id, the navigator session whose suggestions are refreshed.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat

import com.google.gson.annotations.SerializedName

data class NavRefreshSuggestionsRequest(
    @SerializedName("NavigatorSessionId")
    val navigatorSessionId: Int? = null
)
