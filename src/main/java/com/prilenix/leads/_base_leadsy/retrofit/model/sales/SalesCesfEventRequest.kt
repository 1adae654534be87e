/*
 * Event request fields, all nullable except OverrideExistingWakeUp, which defaults to true.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.sales

data class SalesCesfEventRequest (
    val CesfStep: String? = null,
    val WakeUpAfterSeconds: Long? = null,
    val Note: String? = null,
    val OverrideExistingWakeUp: Boolean = true

)
