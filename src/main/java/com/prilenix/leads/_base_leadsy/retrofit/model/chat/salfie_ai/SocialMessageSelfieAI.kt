/*
 * Gson target for the SocialPostCreated key; the value can be set only inside the class.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.salfie_ai

import com.google.gson.annotations.SerializedName

class SocialMessageSelfieAI {
    @SerializedName("SocialPostCreated")
    var socialPostCreated: String? = null
        private set
}
