/*
 * Declares the NowWhatScope scope annotation for javax.inject and uses nested annotation classes
 * to hold constant strings, ints and string-resource ids for event types, categories, step states,
 * alert actions and reminder intervals. Nested classes that also carry @StringDef or @IntDef let
 * Android lint flag a parameter or field annotated with them when it receives a value outside the
 * listed set. The others only group constants, so annotating with them checks nothing. Every
 * nested annotation has SOURCE retention, so uses of it are dropped at compile time, while the
 * const values are inlined where they are read.
 */
package com.prilenix.leads.c_main.view.a_nowwhat.dagger

import androidx.annotation.IntDef
import androidx.annotation.StringDef
import com.prilenix.leads.R
import javax.inject.Scope

/**
 * NowWhat scope
 *
 */

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class NowWhatScope {

    @Retention(AnnotationRetention.SOURCE)
    annotation class EventType {
        companion object {
            const val EVENT_WELCOME = "WelcomeEvent"
            const val EVENT_LEAD_CESF = "LeadCesfEvent"
            const val EVENT_LEAD_ALERT = "LeadAlertEvent"
            const val EVENT_PROSPECT_SEARCH = "NotificationHubProspectSearchEvent"
            const val EVENT_CONTENT_SHARED = "ContentSharedEvent"
            const val EVENT_GENERIC_MESSAGE = "GenericMessageEvent"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class EventSubTypeCategoryKey {
        companion object {
            const val EVENT_LEAD_CESF_KEY = "LeadCesfEvent"
            const val EVENT_WELCOME_KEY = "WelcomeEvent"
            const val EVENT_EMAIL_ACTIVITY_KEY = "NotificationHubEmailActivityEvent"
            const val EVENT_GOOGLE_AD_APPROVAL_KEY =
                    "GoogleAdApprovalStatusNotificationHubEvent"
            const val EVENT_CONTACT_IMPORT_KEY =
                    "ContactImportNotificationNotificationHubEvent"
            const val EVENT_CONTENT_SHARED_KEY = "ContentSharedEvent"
            const val EVENT_GENERIC_MESSAGE_KEY = "GenericMessageEvent"
        }
    }

    /**
     * IDs 0 to 4 follow the same order as the five EventSubTypeTitle strings below, so
     * EVENT_HOT_LEADS_ID = 1 lines up with "Hot Leads". Nothing here enforces that pairing, so
     * adding a category means adding to both in the same position.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class EventSubTypeCategoryID {
        companion object {
            const val EVENT_PROSPECTS_FOLLOW_UPS_ID = 0
            const val EVENT_HOT_LEADS_ID = 1
            const val EVENT_TEAM_NOTIFICATIONS_ID = 2
            const val EVENT_AFFILIATE_NOTIFICATIONS_ID = 3
            const val EVENT_SYSTEM_NOTIFICATIONS_ID = 4
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class EventSubTypeTitle {
        companion object {
            const val EVENT_PROSPECTS_FOLLOW_UPS = "New Prospects & Follow Ups"
            const val EVENT_HOT_LEADS = "Hot Leads"
            const val EVENT_TEAM_NOTIFICATIONS = "Team Notifications"
            const val EVENT_AFFILIATE_NOTIFICATIONS = "Affiliate Notification"
            const val EVENT_SYSTEM_NOTIFICATIONS = "System Notification"
        }
    }

    /**
     * Each value is an event-type string, an underscore and a suffix. For the GenericMessage keys
     * the suffix equals a LineUpEventTypeStates value, for example "GenericMessage_" +
     * TEAM_MEMBER_ADDED gives "GenericMessage_TeamMemberAdded". GenericMessage_Default has no such
     * counterpart. The LeadCesf suffixes carry no step number.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class EventSubTypeCategorySubKey {
        companion object {
            const val EVENT_LEAD_CESF_ACTIVE_SUBKEY = "LeadCesf_Activated"
            const val EVENT_LEAD_CESF_ENGAGEMENT_SUBKEY = "LeadCesf_Engagement"
            const val EVENT_LEAD_CESF_FOLLOWUP_SUBKEY = "LeadCesf_FollowUp"
            const val EVENT_GM_CHAT_STARTED_SUBKEY = "GenericMessage_TeamChatStartedByOwner"
            const val EVENT_GM_TEAM_ADDED_SUBKEY = "GenericMessage_TeamMemberAdded"
            const val EVENT_GM_TEAM_REMOVED_SUBKEY = "GenericMessage_TeamMemberRemoved"
            const val EVENT_GM_TEAM_CONTENT_ADDED_SUBKEY = "GenericMessage_TeamContentAdded"
            const val EVENT_GM_TEAM_LEADER_MESSAGE_SUBKEY = "GenericMessage_TeamLeaderSentMessage"
            const val EVENT_GM_AFFILIATE_NOTE_SUBKEY = "GenericMessage_AffiliateNotice"
            const val EVENT_GM_AFFILIATE_PAST_SUBKEY = "GenericMessage_AffiliatePastDue"
            const val EVENT_GM_NEW_AFFILIATE_SUBKEY = "GenericMessage_NewAffiliate"
            const val EVENT_GM_DEFAULT_MESSAGE_SUBKEY = "GenericMessage_Default"
        }
    }

    /**
     * Consecutive ints from 0 to 6, ordered differently from EventType: EVENT_PROSPECT_SEARCH is 6
     * here. EVENT_GENERIC_MESSAGE_SALES_WORKING = 5 has no matching string in EventType.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class EventTypeID {
        companion object {
            const val EVENT_WELCOME = 0
            const val EVENT_LEAD_CESF = 1
            const val EVENT_LEAD_ALERT = 2
            const val EVENT_CONTENT_SHARED = 3
            const val EVENT_GENERIC_MESSAGE = 4
            const val EVENT_GENERIC_MESSAGE_SALES_WORKING = 5
            const val EVENT_PROSPECT_SEARCH = 6
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    @StringDef(
        LineUpEventTypeStates.TEAM_MEMBER_ADDED,
        LineUpEventTypeStates.TEAM_MEMBER_REMOVED,
        LineUpEventTypeStates.TEAM_CONTENT_ADDED,
        LineUpEventTypeStates.TEAM_CHAT_STARTED_BY_OWNER,
        LineUpEventTypeStates.TEAM_LEADER_MESSAGE,
        LineUpEventTypeStates.NEW_AFFILIATE,
        LineUpEventTypeStates.AFFILIATE_PAST_DUE,
        LineUpEventTypeStates.AFFILIATE_NOTICE,
        LineUpEventTypeStates.SALES_FLOW_WORKING
    )
    annotation class LineUpEventTypeStates {
        companion object {
            /**
             * The stored string does not contain the constant's name, so any comparison with
             * incoming data has to use "VirtualAssistantClockIn" and not a string built from
             * SALES_FLOW_WORKING.
             */
            const val SALES_FLOW_WORKING = "VirtualAssistantClockIn"
            const val AFFILIATE_NOTICE = "AffiliateNotice"
            const val AFFILIATE_PAST_DUE = "AffiliatePastDue"
            const val NEW_AFFILIATE = "NewAffiliate"
            const val TEAM_LEADER_MESSAGE = "TeamLeaderSentMessage"
            const val TEAM_CHAT_STARTED_BY_OWNER = "TeamChatStartedByOwner"
            const val TEAM_CONTENT_ADDED = "TeamContentAdded"
            const val TEAM_MEMBER_REMOVED = "TeamMemberRemoved"
            const val TEAM_MEMBER_ADDED = "TeamMemberAdded"
        }
    }

    /**
     * Lint limits annotated values to these three status strings.
     */
    @Retention(AnnotationRetention.SOURCE)
    @StringDef(
        LineUpEventSearchResultStatus.NOT_FOUND,
        LineUpEventSearchResultStatus.NOT_STARTED,
        LineUpEventSearchResultStatus.SUCCESS
    )
    annotation class LineUpEventSearchResultStatus {
        companion object {
            const val NOT_FOUND = "NotFound"
            const val NOT_STARTED = "NotStarted"
            const val SUCCESS = "Success"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    @StringDef(
        LineUpEventStepStates.STEP_ACTIVATED,
        LineUpEventStepStates.STEP_ENGAGE_1,
        LineUpEventStepStates.STEP_ENGAGE_2,
        LineUpEventStepStates.STEP_ENGAGE_3,
        LineUpEventStepStates.STEP_ENGAGE_4,
        LineUpEventStepStates.STEP_SHARING,
        LineUpEventStepStates.STEP_FOLLOW_1,
        LineUpEventStepStates.STEP_FOLLOW_2
    )
    annotation class LineUpEventStepStates {
        companion object {
            const val STEP_SHARING = "ProspectSharing"
            const val STEP_ACTIVATED = "Activated"
            const val STEP_ENGAGE_1 = "Engagement1"
            const val STEP_ENGAGE_2 = "Engagement2"
            const val STEP_ENGAGE_3 = "Engagement3"
            const val STEP_ENGAGE_4 = "Engagement4"
            const val STEP_FOLLOW_1 = "FollowUp1"
            const val STEP_FOLLOW_2 = "FollowUp2"
        }
    }

    /**
     * `const val` needs the R.string fields to be compile-time constants, as they are in an
     * application module. In a module whose R fields are not final these declarations would not
     * compile. The values are resource ids, so they must be resolved through resources before they
     * are shown.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(
        LineUpEventStepStateTitles.STATE_TITLE_ACTIVATED,
        LineUpEventStepStateTitles.STATE_TITLE_ALERT,
        LineUpEventStepStateTitles.STATE_TITLE_ENGAGE_2_5,
        LineUpEventStepStateTitles.STATE_TITLE_FOLLOW_7_8,
        LineUpEventStepStateTitles.STATE_TITLE_PROSPECT_SEARCH,
        LineUpEventStepStateTitles.STATE_TITLE_SHARING
    )
    annotation class LineUpEventStepStateTitles {
        companion object {
            const val STATE_TITLE_SHARING = R.string.gen_interest
            const val STATE_TITLE_ACTIVATED = R.string.new_prospect
            const val STATE_TITLE_PROSPECT_SEARCH = R.string.event_nhpse_edentity
            const val STATE_TITLE_ENGAGE_2_5 = R.string.build_relation
            const val STATE_TITLE_FOLLOW_7_8 = R.string.follow_up
            const val STATE_TITLE_ALERT = R.string.tracking_alert
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    @IntDef(
        LineUpEventStepStateDescriptions.STATE_DESCRIPTION_1_4,
        LineUpEventStepStateDescriptions.STATE_DESCRIPTION_5_8,
        LineUpEventStepStateDescriptions.STATE_DESCRIPTION_9
    )
    annotation class LineUpEventStepStateDescriptions {
        companion object {
            const val STATE_DESCRIPTION_1_4 = R.string.STATE_DESCRIPTION_1_4
            const val STATE_DESCRIPTION_5_8 = R.string.STATE_DESCRIPTION_5_8
            const val STATE_DESCRIPTION_9 = R.string.STATE_DESCRIPTION_9
        }
    }

    /**
     * Lint restricts annotated strings to the three alert-event values.
     */
    @Retention(AnnotationRetention.SOURCE)
    @StringDef(
        NowWhatAlertEvent.USER_DISMISSED,
        NowWhatAlertEvent.RESOLVE_STATE,
        NowWhatAlertEvent.SEARCH_RESOLVE_LEAD
    )
    annotation class NowWhatAlertEvent {
        companion object {
            const val USER_DISMISSED = "UserDismissed"
            const val RESOLVE_STATE = "ResolveState"
            const val SEARCH_RESOLVE_LEAD = "SearchAndResolveLead"
        }
    }

    /**
     * The accepted set is 0–4, 7, 8 and 9; 5 and 6 are not part of it, and the listing order is
     * not numeric. ACTION_REMIND_1..3 here are 2, 3 and 4, which differ from both NowWhatRemindMe
     * and NowWhatMoreAction, so these constants are not interchangeable.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(
        NowWhatAlertEventAction.ACTION_SHOW_EVENT,
        NowWhatAlertEventAction.ACTION_DONE,
        NowWhatAlertEventAction.ACTION_REMIND_1,
        NowWhatAlertEventAction.ACTION_REMIND_2,
        NowWhatAlertEventAction.ACTION_REMIND_3,
        NowWhatAlertEventAction.ACTION_SHOW_CONTACTS,
        NowWhatAlertEventAction.ACTION_SALES_ENGINE,
        NowWhatAlertEventAction.ACTION_SHOW_CONTACT
    )
    annotation class NowWhatAlertEventAction{
        companion object {
            const val ACTION_SHOW_EVENT = 0
            const val ACTION_DONE = 1
            const val ACTION_REMIND_1 = 2
            const val ACTION_REMIND_2 = 3
            const val ACTION_REMIND_3 = 4
            const val ACTION_SHOW_CONTACTS = 8
            const val ACTION_SHOW_CONTACT = 9
            const val ACTION_SALES_ENGINE = 7
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    @IntDef(
        NowWhatRemindMe.REMIND_1,
        NowWhatRemindMe.REMIND_3,
        NowWhatRemindMe.REMIND_7
    )
    annotation class NowWhatRemindMe{
        companion object {
            /**
             * 24*60*60 = 86,400, and the next two are 3× and 7× that: 259,200 and 604,800. The
             * factors match seconds per day, but the code fixes no unit.
             */
            const val REMIND_1 = 24 * 60 * 60
            const val REMIND_3 = 24 * 60 * 60 * 3
            const val REMIND_7 = 24 * 60 * 60 * 7
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    @IntDef(
        NowWhatMoreAction.ACTION_SHOW,
        NowWhatMoreAction.ACTION_REMIND_1,
        NowWhatMoreAction.ACTION_REMIND_3,
        NowWhatMoreAction.ACTION_REMIND_7,
        NowWhatMoreAction.ACTION_CANCEL
    )
    /**
     * ACTION_REMIND_1/3/7 are 0, 1 and 2, not the NowWhatRemindMe durations, so a value of this
     * type has to be mapped before it is used as an interval. ACTION_SHOW = -1 sits outside the
     * contiguous 0–3 range of the others.
     */
    annotation class NowWhatMoreAction {
        companion object {
            const val ACTION_SHOW = -1
            const val ACTION_REMIND_1 = 0
            const val ACTION_REMIND_3 = 1
            const val ACTION_REMIND_7 = 2
            const val ACTION_CANCEL = 3
        }
    }
}
