/*
 * Dagger scope annotation for the pager. It also holds two string keys and a source-only
 * annotation whose companion defines eight consecutive tab constants, 0 through 7.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.message.dagger

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class SocialAIPagerScope {
    object Names {
        @JvmField
        var COMPLIANCE_CHECK_UPDATED_TEXT: String = "COMPLIANCE_CHECK_UPDATED_TEXT"
        var COMPLIANCE_REANALYZE_ACTION: String = "COMPLIANCE_REANALYZE_ACTION"
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class SocialAITabType {

        companion object {
            const val FIRST = 0
            const val SECOND = 1
            const val THIRD = 2
            const val FOURTH = 3
            const val FIFTH = 4
            const val SIXTH = 5
            const val SEVENTH = 6
            const val EIGHTH = 7
        }
    }
}
