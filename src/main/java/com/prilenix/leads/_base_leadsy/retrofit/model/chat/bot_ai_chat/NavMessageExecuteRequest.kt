/*
 * Pairs an input text with a navigator session id, both mapped by Gson to PascalCase JSON keys.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat

import com.google.gson.annotations.SerializedName

data class NavMessageExecuteRequest(
    @SerializedName("InputText")
    val inputText: String? = null,
    @SerializedName("NavigatorSessionId")
    val navigatorSessionId: Int? = null
)
