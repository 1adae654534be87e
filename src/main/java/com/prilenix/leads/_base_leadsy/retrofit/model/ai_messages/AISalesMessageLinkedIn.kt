/*
 * Maps the LinkedInMessage key to a linkedIn string that only parsing sets.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.ai_messages

import com.google.gson.annotations.SerializedName

class AISalesMessageLinkedIn {

   @SerializedName("LinkedInMessage")
   var linkedIn: String? = null
       private set

}
