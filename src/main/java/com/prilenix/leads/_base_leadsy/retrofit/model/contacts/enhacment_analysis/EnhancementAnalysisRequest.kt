/*
 * Two nullable fields with no key annotations, so property names serve as keys.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts.enhacment_analysis

data class EnhancementAnalysisRequest(
    val refreshAnalysis: Boolean? = null,
    val contactId: String? = null,
)
