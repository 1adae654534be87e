/*
 * Gson model wrapping one nullable string under the JSON key PromptTemplateDefinitionType, a key
 * NewTopicResponse also carries.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat

import com.google.gson.annotations.SerializedName

data class MessageTopicPromptConfiguration(

    @field:SerializedName("PromptTemplateDefinitionType")
    var promptTemplateDefinitionType: String? = null,

    )
