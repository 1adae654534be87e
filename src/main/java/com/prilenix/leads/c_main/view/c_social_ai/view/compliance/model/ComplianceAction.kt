/*
 * Wraps an optional action ID, and actionID reads -1 when it is null, so callers never see null.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.compliance.model

data class ComplianceAction(var mComplianceActionID: Int? = null) {
    var actionID: Int
        set(complianceActionID) {
            this.mComplianceActionID = complianceActionID
        }
        get() = mComplianceActionID ?: -1
}
