/*
 * Marks a custom injection scope for the NowWhat screen and also holds the constants the screen
 * shares. These include two key strings, event type ids and names, step states with display titles
 * and descriptions, search and stage statuses, alert event names, reminder intervals and the
 * action codes that menu items carry. Every nested annotation has SOURCE retention, so it only
 * lets lint check that an annotated int or String takes one of its listed values and is absent
 * from compiled classes. The constants themselves stay usable at runtime.
 */
package com.prilenix.leads.c_main.view.f_nowwhat.dagger;

import androidx.annotation.IntDef;
import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.CLASS)
public @interface NowWhatScope {

    /**
     * Fields of an annotation type are implicitly public static final, so these are plain
     * compile-time string constants reached as NowWhatScope.EVENT_FRAGMENT_ID and
     * NowWhatScope.EVENT_OBJECT.
     */
    String EVENT_FRAGMENT_ID = "EVENT_FRAGMENT_ID";
    String EVENT_OBJECT = "EVENT_OBJECT";

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({EventTypeID.EVENT_CONTENT_SHARED,
            EventTypeID.EVENT_GENERIC_MESSAGE,
            EventTypeID.EVENT_LEAD_ALERT,
            EventTypeID.EVENT_LEAD_CESF,
            EventTypeID.EVENT_WELCOME
    })
    @interface EventTypeID {
        // The ids are not in declaration order: welcome is 0 and generic message is 4, so code
        // that compares or switches on an id should use these names rather than assume the listed
        // order.
        int EVENT_CONTENT_SHARED = 3;
        int EVENT_GENERIC_MESSAGE = 4;
        int EVENT_LEAD_ALERT = 2;
        int EVENT_LEAD_CESF = 1;
        int EVENT_WELCOME = 0;
    }

    @Retention(RetentionPolicy.SOURCE)
    @StringDef({
            EventType.EVENT_CONTENT_SHARED,
            EventType.EVENT_GENERIC_MESSAGE,
            EventType.EVENT_LEAD_ALERT,
            EventType.EVENT_LEAD_CESF,
            EventType.EVENT_WELCOME
    })
    @interface EventType {
        // Each name pairs with the EventTypeID constant of the same name, for example
        // EVENT_LEAD_ALERT is 2 there and "LeadAlertEvent" here; nothing in these types enforces
        // that pairing.
        String EVENT_CONTENT_SHARED = "ContentSharedEvent";
        String EVENT_GENERIC_MESSAGE = "GenericMessageEvent";
        String EVENT_LEAD_ALERT = "LeadAlertEvent";
        String EVENT_LEAD_CESF = "LeadCesfEvent";
        String EVENT_WELCOME = "WelcomeEvent";
    }

    @Retention(RetentionPolicy.SOURCE)
    @StringDef({
            LineUpEventStepStates.STEP_ACTIVATED,
            LineUpEventStepStates.STEP_ENGAGE_1,
            LineUpEventStepStates.STEP_ENGAGE_2,
            LineUpEventStepStates.STEP_ENGAGE_3,
            LineUpEventStepStates.STEP_ENGAGE_4,
            LineUpEventStepStates.STEP_FOLLOW_1,
            LineUpEventStepStates.STEP_FOLLOW_2,
            LineUpEventStepStates.STEP_SHARING
    })
    @interface LineUpEventStepStates {
        String STEP_ACTIVATED = "Activated";
        String STEP_ENGAGE_1 = "Engagement1";
        String STEP_ENGAGE_2 = "Engagement2";
        String STEP_ENGAGE_3 = "Engagement3";
        String STEP_ENGAGE_4 = "Engagement4";
        String STEP_FOLLOW_1 = "FollowUp1";
        String STEP_FOLLOW_2 = "FollowUp2";
        String STEP_SHARING  = "ProspectSharing";
    }

    @Retention(RetentionPolicy.SOURCE)
    @StringDef({
            LineUpEventStepStateTitles.STATE_TITLE_ACTIVATED,
            LineUpEventStepStateTitles.STATE_TITLE_ALERT,
            LineUpEventStepStateTitles.STATE_TITLE_ENGAGE_2_5,
            LineUpEventStepStateTitles.STATE_TITLE_FOLLOW_7_8,
            LineUpEventStepStateTitles.STATE_TITLE_SHARING
    })
    @interface LineUpEventStepStateTitles {
        // Five titles sit beside eight step states and an alert, so several steps must share a
        // title; the mapping from step to title is not held in this type.
        String STATE_TITLE_ACTIVATED = "New Prospect";
        String STATE_TITLE_ALERT = "Tracking Alert";
        String STATE_TITLE_ENGAGE_2_5 = "Build Relationship";
        String STATE_TITLE_FOLLOW_7_8 = "Follow up";
        String STATE_TITLE_SHARING = "Generate Interest";
    }

    @Retention(RetentionPolicy.SOURCE)
    @StringDef({
            LineUpEventStepStateDescriptions.STATE_DESCRIPTION_1_4,
            LineUpEventStepStateDescriptions.STATE_DESCRIPTION_5_8,
            LineUpEventStepStateDescriptions.STATE_DESCRIPTION_9
    })
    @interface LineUpEventStepStateDescriptions {
        String STATE_DESCRIPTION_1_4 = "Engage with this prospect to build familiarity and trust.";
        String STATE_DESCRIPTION_5_8 = "Share content and get notified when they view it.";
        // This value starts with a space, so it reads correctly only when appended after other
        // text rather than shown on its own.
        String STATE_DESCRIPTION_9 = " has viewed your shared content.";
    }

    @Retention(RetentionPolicy.SOURCE)
    @StringDef({
            LineUpEventSearchResultStatus.SUCCESS,
            LineUpEventSearchResultStatus.NOT_FOUND,
            LineUpEventSearchResultStatus.NOT_STARTED
    })
    @interface LineUpEventSearchResultStatus {
        String SUCCESS = "Success";
        String NOT_FOUND = "NotFound";
        String NOT_STARTED = "NotStarted";

    }
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({
            LineUpEventStageStatus.ALERT,
            LineUpEventStageStatus.LEAD_INFO
    })
    @interface LineUpEventStageStatus {
        String ALERT = "Alert";
        String LEAD_INFO = "LeadInfoDisplay";

    }

    @Retention(RetentionPolicy.SOURCE)
    @StringDef({
            LineUpEventTypeStates.AFFILIATE_NOTICE,
            LineUpEventTypeStates.AFFILIATE_PAST_DUE,
            LineUpEventTypeStates.NEW_AFFILIATE,
            LineUpEventTypeStates.TEAM_CHAT_STARTED_BY_OWNER,
            LineUpEventTypeStates.TEAM_CONTENT_ADDED,
            LineUpEventTypeStates.TEAM_MEMBER_ADDED,
            LineUpEventTypeStates.TEAM_MEMBER_REMOVED
    })
    @interface LineUpEventTypeStates {
        String AFFILIATE_NOTICE = "AffiliateNotice";
        String AFFILIATE_PAST_DUE = "AffiliatePastDue";

        String NEW_AFFILIATE = "NewAffiliate";

        String TEAM_CHAT_STARTED_BY_OWNER = "TeamChatStartedByOwner";
        String TEAM_CONTENT_ADDED = "TeamContentAdded";
        String TEAM_MEMBER_ADDED = "TeamMemberAdded";

        String TEAM_MEMBER_REMOVED = "TeamMemberRemoved";

    }

    @Retention(RetentionPolicy.SOURCE)
    @StringDef({
            NowWhatAlertEvent.SEARCH_RESOLVE_LEAD,
            NowWhatAlertEvent.USER_DISMISSED,
            NowWhatAlertEvent.RESOLVE_STATE
    })
    @interface NowWhatAlertEvent {
        String RESOLVE_STATE = "ResolveState";
        String SEARCH_RESOLVE_LEAD = "SearchAndResolveLead";

        String USER_DISMISSED = "UserDismissed";
    }

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
            NowWhatRemindMe.REMIND_1,
            NowWhatRemindMe.REMIND_3,
            NowWhatRemindMe.REMIND_7,
    })
    @interface NowWhatRemindMe {
        // The products come to 86,400, 259,200 and 604,800, the number of seconds in one, three
        // and seven days, and all fit easily in an int.
        int REMIND_1 = 24 * 60 * 60;
        int REMIND_3 = 3 * 24 * 60 * 60;
        int REMIND_7 = 7 * 24 * 60 * 60;
    }

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
            NowWhatAlertEventAction.ACTION_DONE,
            NowWhatAlertEventAction.ACTION_MESSAGE_EMAIL,
            NowWhatAlertEventAction.ACTION_MESSAGE_SMS,
            NowWhatAlertEventAction.ACTION_REMIND_1,
            NowWhatAlertEventAction.ACTION_REMIND_2,
            NowWhatAlertEventAction.ACTION_REMIND_3,
            NowWhatAlertEventAction.ACTION_SHOW_EVENT
    })
    @interface NowWhatAlertEventAction {
        // These codes are numbered separately from NowWhatMoreAction: ACTION_REMIND_1 is 2 here
        // but 0 there, so a value from one set must not be passed where the other is expected.
        int ACTION_SHOW_EVENT = 0;
        int ACTION_DONE = 1;
        int ACTION_REMIND_1 = 2;
        int ACTION_REMIND_2 = 3;
        int ACTION_REMIND_3 = 4;
        int ACTION_MESSAGE_EMAIL = 5;
        int ACTION_MESSAGE_SMS = 6;
    }

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
            NowWhatMoreAction.ACTION_REMIND_1,
            NowWhatMoreAction.ACTION_REMIND_3,
            NowWhatMoreAction.ACTION_CANCEL,
            NowWhatMoreAction.ACTION_REMIND_7
    })
    @interface NowWhatMoreAction {
        // The values match the tags that NewBaseNowWhatAdapter.getEventMenu gives its items, in
        // display order, so a clicked item's tag can be compared directly with these constants.
        int ACTION_REMIND_1 = 0;
        int ACTION_REMIND_3 = 1;
        int ACTION_REMIND_7 = 2;
        int ACTION_CANCEL = 3;
    }

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
            NowWhatMessageAction.ACTION_SMS,
            NowWhatMessageAction.ACTION_EMAIL,
            NowWhatMessageAction.ACTION_CANCEL
    })
    @interface NowWhatMessageAction {
        // The values match the tags used in getMessageMenu, getEMAILMenu and getSMSMenu; those
        // menus list email before SMS, so the tag, not the item's position, identifies the choice.
        int ACTION_SMS = 0;
        int ACTION_EMAIL = 1;
        int ACTION_CANCEL = 2;
    }
}
