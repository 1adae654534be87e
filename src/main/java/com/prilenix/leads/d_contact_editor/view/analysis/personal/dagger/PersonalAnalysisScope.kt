/*
 * Dagger scope annotation with binary retention, whose companion holds a mutable string key named
 * PERSONAL_ANALYSIS_MODEL.
 */
package com.prilenix.leads.d_contact_editor.view.analysis.personal.dagger

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class PersonalAnalysisScope {
    companion object {
        var PERSONAL_ANALYSIS_MODEL = "PERSONAL_ANALYSIS_MODEL"
    }
}
