/*
 * Holds the template variables that Gson serializes under the listed keys. A default-built
 * instance has empty strings in the first five fields but null in the last two.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat

import com.google.gson.annotations.SerializedName

data class UpdatedSalesMessageTemplateVariables(
    @SerializedName("MessageGeneratorSettings")
    var messageGeneratorSettings: String? = "",
    @SerializedName("OriginalMessage")
    var originalMessage: String? = "",
    @SerializedName("Timestamp")
    var timestamp: String? = "",
    @SerializedName("DesiredOutput")
    var desiredOutput: String? = "",
    @SerializedName("ContactMethod")
    var contactMethod: String? = "",
    @SerializedName("SpecialWritingDescriptors")
    var specialWritingDescriptors: String? = null,
    @SerializedName("Language")
    var language: String? = null
)
