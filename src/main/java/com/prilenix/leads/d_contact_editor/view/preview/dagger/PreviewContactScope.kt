/*
 * Declares a Dagger scope annotation and uses it, with its companion and nested annotation
 * classes, as a namespace for the contact preview screen's constants: integer codes, billing and
 * cost IDs, argument keys, action and status strings, menu order, and contact source and
 * custom-field IDs. The nested annotations have SOURCE retention and only group const values.
 */
package com.prilenix.leads.d_contact_editor.view.preview.dagger

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * BINARY retention writes the annotation into class files but keeps it out of runtime reflection.
 */
@Scope
@Retention(AnnotationRetention.BINARY)
annotation class PreviewContactScope {


    /**
     * These are var fields rather than const, so Kotlin reads them through the companion's getters
     * and any code may reassign them.
     */
    companion object {

        var SHOW_NOTE = 912647156
        var SHOW_LIST = 912581792
        /**
         * Both cost IDs start with this balance ID plus an underscore, e.g. "networking" +
         * "_contact_enhancement" gives COST_ENRICH_ID.
         */
        var BILLING_BALANCE_ID = "networking"

        var COST_ENRICH_ID = "networking_contact_enhancement"
        var COST_ANALYSIS_ID = "networking_personality_analysis"

        /**
         * Each key's value equals its own name, so a lookup must use this exact spelling.
         */
        var CONTACT_TYTORIAL_TYPE = "CONTACT_TYTORIAL_TYPE"
        var CONTACT_TYTORIAL_RESOURCE = "CONTACT_TYTORIAL_RESOURCE"

        var CONTACT_LOCALIZATION_PATTERN = "personality"
        var DELETE_CONTACT_FROM_LIST = "DELETE_CONTACT_FROM_LIST"
        var DELETE_CONTACT = "DELETE_CONTACT"

        var OPTION_DELETE_NOTE_FROM_CONTACT = "OPTION_DELETE_NOTE_FROM_CONTACT"


    }


    @Retention(AnnotationRetention.SOURCE)
    annotation class ContactInfoID {
        companion object {
            /**
             * Info IDs 0 to 2 overlap the section IDs 0 to 1 below, so an Int alone does not tell
             * which set it came from.
             */
            const val CONTACT_ADDITIONAL = 0
            const val CONTACT_ANALYSIS = 1
            const val CONTACT_TACTICS = 2
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class ContactSectionID {
        companion object {
            const val SECTION_LIST = 0
            const val SECTION_NOTE = 1
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class ContactAction {
        companion object {
            const val ACTION_CONTACT_IMPORT = "importedContactsCount"
            const val ACTION_PHONE = "phone"
            const val ACTION_SMS = "sms"
            const val ACTION_EMAIL = "email"

            /**
             * Both click constants hold "type", so code keyed by value, such as a map or a when
             * branch, cannot tell them apart.
             */
            const val ACTION_SECTION_CLICK = "type"
            const val ACTION_ELEMENT_CLICK = "type"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class PreviewContactMenuOrder {
        companion object {
            /**
             * Lower order sorts first, so 0 places edit ahead of delete's 1.
             */
            const val ORDER_EDIT = 0
            const val ORDER_DELETE = 1
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class ContactPersonalityAssessmentStatus {
        companion object {
            const val SUCCESS = "success"
            const val FAILURE = "failure"
            const val PENDING = "pending"
            const val NONE = "none"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class ContactSourceValue {
        companion object {
            /**
             * Each source ID below is this display value with spaces removed, e.g. "Bulk Import
             * Csv" becomes "BulkImportCsv"; the OTHER pair breaks the pattern, so map between them
             * by name, not by stripping spaces.
             */
            const val CUSTOM_FIELD_LEADSEARCH = "Lead Search"
            const val CUSTOM_FIELD_CSV = "Bulk Import Csv"
            const val CUSTOM_FIELD_LINKEDIN = "Bulk Import LinkedIn"
            const val CUSTOM_FIELD_EMAIL = "Bulk Import Email"
            const val CUSTOM_FIELD_MOBILE = "Bulk Import Mobile"
            const val CUSTOM_FIELD_OTHER = ""
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class ContactSourceID {
        companion object {
            const val CUSTOM_FIELD_LEADSEARCH = "LeadSearch"
            const val CUSTOM_FIELD_CSV = "BulkImportCsv"
            const val CUSTOM_FIELD_LINKEDIN = "BulkImportLinkedIn"
            const val CUSTOM_FIELD_EMAIL = "BulkImportEmail"
            const val CUSTOM_FIELD_MOBILE = "BulkImportMobile"
            const val CUSTOM_FIELD_OTHER = "Other"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class ContactCustomFieldsID {
        companion object {
            /**
             * LeadSearch and Other repeat ContactSourceID's strings, while EMPTY alone is upper
             * case.
             */
            const val CUSTOM_FIELD_LEADSEARCH = "LeadSearch"
            const val CUSTOM_FIELD_AUTOMATIC = "AutomaticContactEnrichment"
            const val CUSTOM_FIELD_BACKFORM = "ContactBackForm"
            const val CUSTOM_FIELD_EMAILVALIDATION = "EmailValidation"

            const val CUSTOM_FIELD_EMAILIMPORT = "EmailContactImport"
            const val CUSTOM_FIELD_LINKEDINIMPORT = "LinkedInContactImport"
            const val CUSTOM_FIELD_MOBILEIMPORT = "MobileContactImport"

            const val CUSTOM_FIELD_OTHER = "Other"
            const val CUSTOM_FIELD_EMPTY = "EMPTY"
        }
    }
}
