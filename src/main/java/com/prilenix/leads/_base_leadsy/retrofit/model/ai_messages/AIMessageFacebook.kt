/*
 * Gson target holding the facebook text. Only parsing sets it.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.ai_messages

import com.google.gson.annotations.SerializedName

class AIMessageFacebook {

   @SerializedName("facebook")
   var facebook: String? = null
       private set

}
