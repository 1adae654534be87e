/*
 * Gson target holding the facebookReels text. Only parsing sets it.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.ai_messages

import com.google.gson.annotations.SerializedName

class AIMessageFacebookReel {

   @SerializedName("facebookReels")
   var facebookReels: String? = null
       private set

}
