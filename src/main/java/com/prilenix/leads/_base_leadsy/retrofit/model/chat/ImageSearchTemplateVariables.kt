/*
 * Gson model of three nullable strings; the timestamp uses the capitalised JSON key Timestamp,
 * unlike the camel-case businessDescription and additionalInstructions keys.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat

import com.google.gson.annotations.SerializedName

data class ImageSearchTemplateVariables(

    @field:SerializedName("businessDescription")
    var businessDescription: String? = null,


    @field:SerializedName("Timestamp")
    var timestamp: String? = null,

    @field:SerializedName("additionalInstructions")
    var additionalInstructions: String? = null,

    )
