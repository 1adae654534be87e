/*
 * A Dagger scope annotation that also serves as a namespace for the compliance screens' constants.
 * Names holds bundle keys, such as the one ImprovementsFragment uses to pass and save its
 * delegate. TabType gives the pager's tab positions from 0 to 2. ViewRiskType and RiskType give
 * the five risk levels as ordinals and as display strings.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.compliance.dagger

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class CompliancePagerScope {
    object Names {
        @JvmField
        var COMPLIANCE_DATA_DELEGATE = "COMPLIANCE_DATA_DELEGATE"
        var COMPLIANCE_MESSAGE = "COMPLIANCE_MESSAGE"
        var COMPLIANCE_REANALYZE = "COMPLIANCE_REANALYZE"
        var COMPLIANCE_LANGUAGE = "COMPLIANCE_LANGUAGE"
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class TabType {
        companion object {
            const val IMPROVEMENTS_FRAGMENT = 0
            const val SUGGESTED_FRAGMENT = 1
            const val ORIGINAL_FRAGMENT = 2
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class ViewRiskType {
        companion object {
            /**
             * Ordered so that a higher number is a higher risk, pairing by name with RiskType's
             * labels, for example HIGH is 4 here and "High" there.
             */
            const val VERY_LOW = 1
            const val LOW = 2
            const val MEDIUM = 3
            const val HIGH = 4
            const val VERY_HIGH = 5
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class RiskType {
        companion object {
            const val VERY_LOW = "Very Low"
            const val LOW = "Low"
            const val MEDIUM = "Medium"
            const val HIGH = "High"
            const val VERY_HIGH = "Very High"
        }
    }
}
