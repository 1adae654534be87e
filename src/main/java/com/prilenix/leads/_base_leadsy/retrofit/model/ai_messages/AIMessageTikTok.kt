/*
 * Gson target holding the tikTok text. Only parsing sets it.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.ai_messages

import com.google.gson.annotations.SerializedName

class AIMessageTikTok {

   @SerializedName("tikTok")
   var tikTok: String? = null
       private set

}
