/*
 * Wraps the messageBody string; Gson sets this val reflectively, replacing its null.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.ai_messages

import com.google.gson.annotations.SerializedName

class SalesAIMessageText {
    @SerializedName("messageBody")
    val messageBody: String? = null
}
