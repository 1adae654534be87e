/*
 * Declares a Dagger scope annotation for the sales engine screen and groups the screen's shared
 * constants inside it as nested objects. In Names, each string key's value equals its own
 * identifier. The nested source-retained annotations act only as namespaces, with their values
 * kept in companion objects. Several groups run in parallel: language display names match language
 * codes by position, and the calendar objective titles, request values and numeric IDs line up in
 * the same eight-entry order.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.dagger

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * BINARY retention keeps the annotation in class files, which is enough for Dagger's compile-time
 * processing, while leaving it out of runtime reflection.
 */
@Scope
@Retention(AnnotationRetention.BINARY)
annotation class SalesEngineMainScope {

    object Names {
        var SALES_TAB_ID = "SALES_TAB_ID"
        var SALES_CONTACT_ID = "SALES_CONTACT_ID"
        var SALES_MESSAGE = "SALES_MESSAGE"
        var NEW_SALES_LISTENER = "NEW_SALES_LISTENER"
        var SALES_LISTENER = "SALES_LISTENER"
        var SALES_UPDATE_DELEGATE = "SALES_UPDATE_DELEGATE"
        var SALES_PREVIEW_MESSAGE = "SALES_PREVIEW_MESSAGE"
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class SalesEnginePage {
        companion object {
            /**
             * Page indices are consecutive from 0 to 5 with no gaps.
             */
            const val SE_SEARCH_PAGE = 0
            const val SE_HOW_PAGE = 1
            const val SE_MESSAGE_PAGE = 2
            const val SE_SUCCESS_PAGE = 3
            const val SE_CALENDAR_PAGE = 4
            const val SE_FINISH_PAGE = 5
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class SalesEngineHowID {
        companion object {
            /**
             * -1 lies outside the 0 to 4 range of the other IDs, so it cannot collide with any of
             * them.
             */
            const val SE_EMPTY = -1
            const val SE_MESSENGER = 0
            const val SE_LINKEDIN = 1
            const val SE_EMAIL = 2
            const val SE_SMS = 3
            const val SE_OTHER = 4
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class SalesMassagesSourceConstant {
        companion object {
            /**
             * The values are display strings containing spaces, so any comparison must match the
             * exact text and case.
             */
            const val SALES_MY_MESSAGES = "My Messages"
            const val SALES_NOWSITE_MESSAGES = "Nowsite Messages"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class SalesMassagesToneConstant {
        companion object {
            const val SALES_MESSAGE_TONE_FRIENDLY = "Friendly"
            const val SALES_MESSAGE_TONE_INFORMATIVE = "Informative"
            const val SALES_MESSAGE_TONE_OPTIMISTIC = "Optimistic"
            const val SALES_MESSAGE_TONE_DIRECT = "Direct"
            const val SALES_MESSAGE_TONE_CASUAL = "Casual"
            const val SALES_MESSAGE_TONE_CONFIDENT = "Confident"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class SalesMassagesLanguageConstant {
        companion object {
            /**
             * These names pair by position with the codes in SalesMassagesLanguageParam. For
             * example, Español goes with es and Deutsch goes with de.
             */
            const val SALES_MESSAGE_LANG_EN = "English"
            const val SALES_MESSAGE_LANG_ES = "Español"
            const val SALES_MESSAGE_LANG_FR = "Français"
            const val SALES_MESSAGE_LANG_DE = "Deutsch"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class SalesMassagesLanguageParam {
        companion object {
            /**
             * The codes are lowercase two-letter ISO 639-1 language codes.
             */
            const val SALES_MESSAGE_LANG_PARAM_EN = "en"
            const val SALES_MESSAGE_LANG_PARAM_ES = "es"
            const val SALES_MESSAGE_LANG_PARAM_FR = "fr"
            const val SALES_MESSAGE_LANG_PARAM_DE = "de"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class SalesCalendarObjectivesTitle {
        companion object {
            /**
             * Titles, request values and IDs form three parallel tables. For example, the third
             * entry here is Introduce Product/Opportunity, which matches Engagement2 and ID 2
             * below.
             */
            const val SALES_ACTIVATED = "Connect - Personal Intro"
            const val SALES_ENGAGEMENT_1 = "Build Rapport"
            const val SALES_ENGAGEMENT_2 = "Introduce Product/Opportunity"
            const val SALES_ENGAGEMENT_3 = "Present"
            const val SALES_ENGAGEMENT_4 = "Follow Up"
            const val SALES_PROSPECT_SHARING = "Book a Meeting"
            const val SALES_FOLLOWUP_1 = "Close the Sale"
            const val SALES_FOLLOWUP_2 = "Create Urgency"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class SalesCalendarObjectivesRequestID {
        companion object {
            /**
             * Request values are camel-case identifiers distinct from the display titles, so the
             * two are not interchangeable.
             */
            const val SALES_ACTIVATED_VALUE = "Activated"
            const val SALES_ENGAGEMENT_1_VALUE = "Engagement1"
            const val SALES_ENGAGEMENT_2_VALUE = "Engagement2"
            const val SALES_ENGAGEMENT_3_VALUE = "Engagement3"
            const val SALES_ENGAGEMENT_4_VALUE = "Engagement4"
            const val SALES_PROSPECT_SHARING_VALUE = "ProspectSharing"
            const val SALES_FOLLOWUP_1_VALUE = "FollowUp1"
            const val SALES_FOLLOWUP_2_VALUE = "FollowUp2"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class SalesCalendarObjectivesID {
        companion object {
            /**
             * IDs 0 to 7 follow the same order as the title and request-value tables, so each ID
             * gives the matching position in either table of eight.
             */
            const val SALES_ACTIVATED_ID = 0
            const val SALES_ENGAGEMENT_1_ID = 1
            const val SALES_ENGAGEMENT_2_ID = 2
            const val SALES_ENGAGEMENT_3_ID = 3
            const val SALES_ENGAGEMENT_4_ID = 4
            const val SALES_PROSPECT_SHARING_ID = 5
            const val SALES_FOLLOWUP_1_ID = 6
            const val SALES_FOLLOWUP_2_ID = 7
        }
    }
}
