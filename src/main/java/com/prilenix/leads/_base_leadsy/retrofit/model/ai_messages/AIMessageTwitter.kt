/*
 * Gson fills the property named facebook from the twitter key. Only parsing sets it.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.ai_messages

import com.google.gson.annotations.SerializedName

class AIMessageTwitter {

   @SerializedName("twitter")
   var facebook: String? = null
       private set

}
