/*
 * Declares a Dagger scope annotation that also holds the source list's constants: integer codes
 * for list modes and landing click actions, two card limit values, and string keys.
 */
package com.prilenix.leads.e_list_source.view.dagger

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
annotation class SourceListScope {
    /**
     * SOURCE retention keeps this marker out of compiled code; only its constants are used, such
     * as CONTACTS_LIST, which SourceChooseAdapter compares with the model's contactListID.
     */
    @kotlin.annotation.Retention(AnnotationRetention.SOURCE)
    annotation class SourceListID {
        companion object {
            const val CONTACTS_LIST = 0
            const val LANDING_LIST_MULTY = 1
            const val LANDING_LIST_SINGLE_ID = 2
            const val LANDING_LIST_SINGLE_OBJECT = 3
            const val CONTACT_LANDING_LIST_SINGLE_ID = 4
        }
    }

    /**
     * These are the action codes that LandingSingleChooseAdapter puts into each
     * SourceChooseActionModel it emits.
     */
    @kotlin.annotation.Retention(AnnotationRetention.SOURCE)
    annotation class LandingChooseClickAction {
        companion object {
            const val CARD_ACTIVE = 0
            const val CARD_NOT_ACTIVE = 1
        }
    }

    companion object {
        const val CARD_LIMIT = 50
        const val FIRST_CARD = 1

        /**
         * Each key's text is identical to its constant name.
         */
        const val SOURCE_LIST_ID = "SOURCE_LIST_ID"
        const val LIST_VALUE = "LIST_VALUE"
        const val SOURCE_VALUE = "SOURCE_VALUE"
        const val LANDING_CARD_ID = "LANDING_CARD_ID"
        const val UPDATE_CONTACT_WITH_LANDING = "UPDATE_CONTACT_WITH_LANDING"
    }
}
