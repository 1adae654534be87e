package com.prilenix.leads._base_leadsy.retrofit.model.chat

data class AiGeneratedMessageResponse(
    val messageBody: String? = null // Default value for optional
)
