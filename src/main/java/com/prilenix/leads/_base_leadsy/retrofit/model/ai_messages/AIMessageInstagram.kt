/*
 * Gson fills the property named facebook from the instagram key. Only parsing sets it.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.ai_messages

import com.google.gson.annotations.SerializedName

class AIMessageInstagram {

   @SerializedName("instagram")
   var facebook: String? = null
       private set

}
