/*
 * Gson target holding the youtube text. Only parsing sets it.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.ai_messages

import com.google.gson.annotations.SerializedName

class AIMessageYoutube {

   @SerializedName("youtube")
   var youtube: String? = null
       private set

}
