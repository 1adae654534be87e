/*
 * Gson model of three free-text sales profile answers: main product, customer acquisition system
 * and target customer, each null if absent.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat

import com.google.gson.annotations.SerializedName

data class SalesSystemData(
    @SerializedName("LeadingMainProduct")
    val leadingMainProduct: String? = null,
    @SerializedName("CustomerAcquisitionSystem")
    val customerAcquisitionSystem: String? = null,
    @SerializedName("TargetCustomer")
    val targetCustomer: String? = null
)
