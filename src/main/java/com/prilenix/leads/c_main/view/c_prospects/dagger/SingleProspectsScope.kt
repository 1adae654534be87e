/*
 * Declares a Dagger scope annotation, kept in class files with BINARY retention, that also serves
 * as a namespace of constants for the prospects screen. The constants are string keys for prospect
 * fields, age, gender and contact-method values, plus integer IDs for field rows. The nested
 * SOURCE-retained annotation classes group these constants in their companion objects. The const
 * values are inlined as literals wherever they are used.
 */
package com.prilenix.leads.c_main.view.c_prospects.dagger

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class SingleProspectsScope {
    companion object {
        /**
         * Unlike the other constants this is a mutable var, so any code can reassign it at
         * runtime. Its default "Both" differs from GenderType.ALL, which is "All".
         */
        var GENDER_SELECTED_ALL_VALUE = "Both"
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class ProspectBusinessField {
        companion object {
            const val JOB = "JobTitle"
            const val COMPANY = "Company"
            const val COUNTRY = "LocationCountry"
            const val REGION = "LocationRegion"
            const val LOCATION = "LocationLocality"
            const val GENDER = "Gender"
            const val EDUCATION = "EducationMajor"
            const val SKILLS = "InterestCommon"
            const val INDUSTRY = "Industry"
            const val AGE = "Age"
            const val METHOD = "ContactMethod"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class AgeType {
        companion object {
            const val FORM_18_34 = "From18To34"
            const val FROM_35_49 = "From35To49"
            const val FROM_50_64 = "From50To64"
            const val FROM_65 = "From65"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class AgeView {
        companion object {
            const val FORM_18_34 = "18-34"
            const val FROM_35_49 = "35-49"
            const val FROM_50_64 = "50-64"
            const val FROM_65 = "65+"
            const val ALL = "All"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class GenderType {
        companion object {
            const val MALE = "Male"
            const val FEMALE = "Female"
            const val ALL = "All"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class MethodType {
        companion object {
            const val EMAIL = "Email"
            const val FACEBOOK = "Facebook"
            const val TWITTER = "Twitter"
            const val LINKEDIN = "LinkedIn"
            const val ALL = "All"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class ProspectFieldID {
        companion object {
            const val LOCATION = 0
            const val STATE = 1
            const val COUNTRY = 2
            const val SKILLS = 3
            const val GENDER = 4
            const val ADVANCED = 5
            const val COMPANY = 6
            const val TITLE = 7
            const val INDUSTRY = 8
            const val EDUCATION = 9
            const val AGE = 10
            const val CONTACT_METHOD = 11


            /**
             * EMPTY is -1, outside the 0 to 11 range of the other IDs, so it cannot collide with a
             * real field ID.
             */
            const val EMPTY = -1
        }
    }
}
