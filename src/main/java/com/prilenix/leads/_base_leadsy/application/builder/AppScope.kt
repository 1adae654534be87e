/*
 * Defines a dependency-injection scope annotation and also uses it, with its nested annotation
 * classes, as a namespace for app-wide values. The companion object holds mutable settings: key
 * strings, page sizes, counts, delays and image limits. The nested SOURCE-retained annotation
 * classes only contain compile-time constants grouped by topic: statistics screen labels, message
 * language codes with parallel numeric IDs, list view types and small integer codes. No method or
 * shared state links the groups. They agree only by value and by name, so a value changed in one
 * group is not reflected in any other.
 */
package com.prilenix.leads._base_leadsy.application.builder

import javax.inject.Scope

/**
 * BINARY retention keeps the annotation in compiled class files but hides it from runtime
 * reflection, which is enough for a compile-time injector. As a javax.inject scope, bindings
 * marked with it share one instance per container that carries the same scope.
 */
@Retention(AnnotationRetention.BINARY)
@Scope
annotation class AppScope {

    /**
     * Every entry here is a var, not a const val, so each read goes through a property accessor at
     * run time and is not inlined. Any assignment made elsewhere is seen by every later reader of
     * that property.
     */
    companion object {
        /**
         * A fixed identifier string rather than a key. Unlike most string entries below, its value
         * does not equal its own property name.
         */
        var STATISTICS_ID: String = "AndroidApp"

        /**
         * This value is in reverse-domain form, unlike GLOBAL_PROGRESS_VISIBILITY and most key
         * strings below, which repeat their own property names.
         */
        var GLOBAL_SHARED_PREFERENCES: String = "com.prilenix.leads_global"
        var GLOBAL_PROGRESS_VISIBILITY: String = "GLOBAL_PROGRESS_VISIBILITY"

        /**
         * MAX_IMAGE_SIZE is typed Long while the width and side limits are Int, so comparing an
         * Int against it promotes the Int to Long.
         */
        var MAX_IMAGE_SIZE = 4000L
        var MAX_IMAGE_WIDTH = 2000
        /**
         * The social AI limits are tighter than the general ones. For example, a width of 1200 is
         * within SOCIAL_AI_MAX_IMAGE_SIDE (2000) but above SOCIAL_AI_MAX_IMAGE_WIDTH (900).
         */
        var SOCIAL_AI_MAX_IMAGE_SIDE = 2000
        var SOCIAL_AI_MAX_IMAGE_WIDTH = 900
        var SOCIAL_AI_MAX_IMAGE_HEIGHT = 900


        /**
         * Chat pages hold 50 items, against 20 for LIST_ITEMS_SIZE and 100 for
         * SEARCH_LIST_ITEMS_SIZE below.
         */
        var CHAT_LIST_ITEMS_SIZE: Int = 50
        var HIDE_KEY_ID: Int = 150

        /**
         * LOAD_MORE (101) and SWIPE_REFRESH_ID (10001), together with LOAD_MORE_FIRST_ID (1001)
         * and LOAD_MORE_SECOND_ID (1002), are distinct integer codes. Any new code should also be
         * distinct, so that a comparison against one cannot match another.
         */
        var LOAD_MORE: Int = 101
        var SWIPE_REFRESH_ID: Int = 10001

        /**
         * Pages start at 1 here, not 0. Three pages of LIST_ITEMS_SIZE items are pages 1, 2 and 3,
         * or 60 items in all, and page p starts after (p - 1) * 20 items.
         */
        var FIRST_PAGE: Int = 1
        var LIST_ITEMS_SIZE: Int = 20
        var SEARCH_LIST_ITEMS_SIZE: Int = 100
        /**
         * This holds the same value as LIST_ITEMS_SIZE (20) but is a separate var, so reassigning
         * one leaves the other unchanged.
         */
        var LIST_ITEMS_CASH_SIZE: Int = 20

        /**
         * SEARCH_VALID_LENGTH (3) is stricter than MIN_SEARCH (1) and MIN_SEARCH_LOCAL_CONTACTS
         * (2) below. A two-character query reaches the local-contacts threshold but not this one.
         */
        var SEARCH_VALID_LENGTH: Int = 3
        /**
         * Each delay name repeats its value, so SEARCH_DELAY_1500 holds 1500L. Keep the name and
         * the value in step if either changes.
         */
        var SEARCH_DELAY_1000: Long = 1000L
        var SEARCH_DELAY_1500: Long = 1500L

        /**
         * This has the same value as SEARCH_DELAY_1000 but is its own var, so each can be changed
         * without touching the other.
         */
        var DATA_RESPONSE_DELAY: Long = 1000L

        /**
         * Each DURATION_ name matches its Long value, from 100 to 8000. These are separate from
         * the Int LENGTH_SHORT and LENGTH_LONG in the nested Duration class, even where the values
         * coincide at 1000 and 5000.
         */
        var DURATION_100 = 100L
        var DURATION_300 = 300L
        var DURATION_500 = 500L
        var DURATION_1000 = 1000L
        var DURATION_1500 = 1500L
        var DURATION_2000 = 2000L
        var DURATION_3000 = 3000L
        var DURATION_4000 = 4000L
        var DURATION_5000 = 5000L
        var DURATION_6000 = 6000L
        var DURATION_7000 = 7000L
        var DURATION_8000 = 8000L

        /**
         * This equals SEARCH_VALID_LENGTH (3), but only by value.
         */
        var CONTENT_TITLE_MIN_VALUE: Int = 3

        var LOAD_MORE_FIRST_ID: Int = 1001
        var LOAD_MORE_SECOND_ID: Int = 1002

        /**
         * From here on, most String entries hold their own property name; for example, IMAGE_ID
         * holds "IMAGE_ID". If two such keys are put into one Android Bundle with equal strings,
         * the second overwrites the first, so a new key needs a value that no other entry uses.
         */
        var NOTIFICATION_OBJECT: String = "NOTIFICATION_OBJECT"
        var NOTIFICATION_CHANNEL_ID: String = "NOTIFICATION_CHANNEL_ID"

        var IMAGE_ID: String = "IMAGE_ID"
        var IS_NEED_HEADER: String = "IS_NEED_HEADER"
        var NEED_REMOVE_CHOOSER_ACTIVITY: String = "NEED_REMOVE_CHOOSER_ACTIVITY"
        var SHARE_CONTACT_CREATED: String = "SHARE_CONTACT_CREATED"
        var SHARE_SOCIAL_PAGE_ID: String = "SHARE_SOCIAL_PAGE_ID"
        var SHARE_IMAGE_URL: String = "SHARE_IMAGE_URL"



        var IMAGE_SECTION: String = "IMAGE_SECTION"
        var SECTION_IMAGE_ITEM: String = "SECTION_IMAGE_ITEM"
        var SECTION_IMAGE_CROPPED: String = "SECTION_IMAGE_CROPPED"



        /**
         * SELECT_PICTURE is 1, the same value as FIRST_PAGE, MIN_SEARCH and SKIP_SEARCH_ITEMS, but
         * the match is only by value.
         */
        var SELECT_PICTURE = 1
        var SPAN_COUNT = 2

        var EDIT_LOCAL_CONTACT: String = "EDIT_LOCAL_CONTACT"
        var UPDATE_LOCAL_CONTACTS: String = "UPDATE_LOCAL_CONTACTS"
        var LOCAL_CONTACTS_SEND_ID: String = "LOCAL_CONTACTS_SEND_ID"
        var ORGANIZATION_TEAM: String = "ORGANIZATION_TEAM"

        var MIN_SEARCH: Int = 1
        var MIN_SEARCH_LOCAL_CONTACTS: Int = 2
        /**
         * CONTACTS_LIMIT matches LIST_ITEMS_SIZE at 20 but is a separate var.
         */
        var CONTACTS_LIMIT: Int = 20
        var SKIP_SEARCH_ITEMS: Int = 1

        var EVENT_OBJECT: String = "EVENT_OBJECT"
        var EVENT_FRAGMENT_ID: String = "EVENT_FRAGMENT_ID"

        var SALES_ENGINE_GOTO_CONTACT: String = "SALES_ENGINE_GOTO_CONTACT"
        var SALES_ENGINE_CONTACT_ID: String = "SALES_ENGINE_CONTACT_ID"
        var SALES_ENGINE_CLOSE_CONTACT_IF_EXIST: String = "SALES_ENGINE_CLOSE_CONTACT_IF_EXIST"

        var ACTION_LOGIN: String = "ACTION_LOGIN"
        /**
         * PLATFORM_DROID is typed Byte, so any value assigned to it must fit in -128 to 127.
         */
        var PLATFORM_DROID: Byte = 2

        var JOINED: String = "JOINED"
        var SYSTEM: String = "SYSTEM"
        var STATUS: String = "STATUS"

        var MAX_RESOLUTION_SOCIAL_FACTOR = 15

        var SOCIAL_ITEM_NEW: String = "SOCIAL_ITEM_NEW"
        var SOCIAL_ITEM: String = "SOCIAL_ITEM"
        var SOCIAL_IMAGE_ITEM: String = "SOCIAL_IMAGE_ITEM"
        var LANDING_CARD: String = "LANDING_CARD"
        var SOCIAL_ITEM_ACTION: String = "SOCIAL_ITEM_ACTION"
        var POST_CREATOR_SOCIAL_ITEM: String = "POST_CREATOR_SOCIAL_ITEM"
        var POST_CREATOR_ID: String = "POST_CREATOR_ID"

        var CONTACT_PREVIEW_ACTION: String = "CONTACT_PREVIEW_ACTION"
        var CONTACT_ITEM_ID: String = "CONTACT_ITEM_ID"
        var CONTACT_ITEM_NOTE_ID: String = "CONTACT_ITEM_NOTE_ID"
        var CONTACT_ITEM_NAME: String = "CONTACT_ITEM_NAME"
        var CONTACT_ANALYSIS_UNUSED: String = "CONTACT_ANALYSIS_UNUSED"
        var CONTACT_SHORT_ANALYSIS: String = "CONTACT_SHORT_ANALYSIS"
        var CONTACT_ENRICHED: String = "CONTACT_ENRICHED"

        var START_TYPE: String = "START_TYPE"
        var UPLOOK_AUTO_DATA: String = "UPLOOK_AUTO_DATA"

        var CONTENT_SHARE_LINK: String = "CONTENT_SHARE_LINK"
    }

    /**
     * SOURCE retention drops these annotations from compiled output, and only their companion
     * const vals remain. A const val is inlined wherever it is read, so changing a value in any
     * nested class here requires recompiling every module that reads it.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class StatisticsID {
        /**
         * The values are readable screen labels that use slash-separated paths, so child labels
         * share their parent's prefix. For example, WRITE_A_MESSAGE_SETTINGS_TONE begins with the
         * text of WRITE_A_MESSAGE_SETTINGS.
         */
        companion object {
            const val LOGIN = "Authorization"
            const val NOTIFICATION = "Notifications"
            const val CHAT_MESSAGES = "Team Chat Messages"
            const val DRAWER_MENU = "Menu Window"

            const val HOME = "Home"

            const val AI = "AI"
            const val SMS_MESSAGES = "SMS Messages"

            const val TEAMS = "Teams"
            const val TEAM_MESSAGES = "Team Messages"
            const val TEAM_MESSAGES_LIST = "Team Messages List"
            const val CONTACTS = "Contacts"

            const val CONTACTS_ANALYZE = "Analyze Personality/Run"
            const val CONTACTS_ENHANCE = "Enhance Contact/Run"
            const val CONTACTS_NEW = "Contacts/ Add New Contact (Window)"
            const val CONTACTS_PERSONALITY_REPORT = "Personality Report"

            const val GET_PROSPECT = "New Prospect"
            const val GET_PROSPECT_VIEW_CONTACT = "New Prospect/View Contact (Window)"
            const val GET_PROSPECT_LAUNCH_SALES_AI = "New Prospect/Launch Sales AI (Window)"

            const val PRE_POST_SOCIAL = "Pre-Post Social"
            const val CREATE_A_SOCIAL_POST = "Create Social Post"
            const val WRITE_A_MESSAGE = "Write a Message"
            const val WRITE_A_MESSAGE_MERGE_TAGS = "Write a Message/Merge Tags"
            const val WRITE_A_MESSAGE_ATTACHMENTS = "Write a Message/Attachment"
            const val WRITE_A_MESSAGE_LIBRARY = "Write a Message/Message Library"
            const val WRITE_A_MESSAGE_SETTINGS = "Write a Message/Settings"
            const val WRITE_A_MESSAGE_SETTINGS_MERGE_TAGS = "Write a Message/Settings/Merge Tags"
            const val WRITE_A_MESSAGE_SETTINGS_LANGUAGE = "Write a Message/Settings/Language"
            const val WRITE_A_MESSAGE_SETTINGS_OBJECTIVE = "Write a Message/Settings/Objective"
            const val WRITE_A_MESSAGE_SETTINGS_TONE = "Write a Message/Settings/Tone"
            const val WRITE_A_MESSAGE_SETTINGS_PROFILE = "Write a Message/Settings/Business Profile"
            const val WRITE_A_MESSAGE_SAVE_MESSAGE = "Comments on Post/Save New Message"
            const val SOCIAL_POST_SETTINGS = "Create Social Post/Settings"
            const val SOCIAL_POST_SETTINGS_LANGUAGE = "Create Social Post/Settings"
            const val SOCIAL_POST_SETTINGS_OBJECTIVE = "Create Social Post/Settings"
            const val SOCIAL_POST_SETTINGS_TONE = "Create Social Post/Settings"
            const val SOCIAL_POST_SETTINGS_PROFILES = "Create Social Post/Settings"

            const val SHARED_ACTION_SAI = "Share Image with NowSite/SelfieAI/Create a Social Post"
            const val SHARED_ACTION_CMI = "Share Image with NowSite/Caption MyImage/Create a Social Post"
            const val SHARED_ACTION_MIMO = "Share Image with NowSite/MIMO/Create a Social Post"

            const val MY_CONTENT = "My Content"
            const val NAV_DASBOARD = "Nav_Dashboard"

            const val TRAIN_MY_AI_LEARN = "Train myAI/ Learn About Me"
            const val TRAIN_MY_AI_WRITE = "Train myAI/ Write Like Me"
            const val TRAIN_MY_AI_THINK = "Train myAI/ Think Like Me"
            const val TRAIN_MY_AI_BRAND = "Train myAI/ Brand Me"
            const val REFER = "Refer"
            const val SPLASH_AUTHORIZATION = "Splash start authorization"
            const val SPLASH_AUTHORIZED = "Splash user is authorized"

            const val MARKETING = "Marketing"
            const val MARKETING_CONTENT_PAGES = "Marketing/Your Content"
            const val MARKETING_LANDING_PAGES = "Marketing/Website"

            const val SHARED_MENU_NOWSITE_IMAGE = "Share Image with NowSite"
            const val SHARED_HELP_ME_REPLY_NEW_CHAT = "Share Image with NowSite/HMR/New Chat"
            const val SHARED_HELP_ME_REPLY_HISTORY = "Share Image with NowSite/HMR/History"
            const val SHARED_MENU_CMI = "Share Image with NowSite/Caption MyImage"
            const val SHARED_MENU_MIMO = "Share Image with NowSite/MIMO"
            const val SHARED_MENU_SAI = "Share Image with NowSite/SelfieAI"
            const val SHARED_MENU_HMR = "Share Image with NowSite/HMR"
            const val SHARED_MENU_S2L = "Share Image with NowSite/S2L"

            const val SALES_ENGINE = "Start Sales"

            const val ERIC_AI = "EricAI"
            const val ERIC_AI_NEW_CHAT = "Eric AI New Chat"
            const val ERIC_AI_HISTORY = "Eric AI Chat History"
            const val ERIC_AI_HISTORY_DIALOG = "Eric AI Chat History Dialog"

            const val ERIC_NOTIFICATION_IS_OPENED = "New Eric’sAI Message window"
            const val ERIC_NOTIFICATION_EDITOR_OPENED = "New Eric’s Message Prepare Response window"

            const val HELP_ME_REPLY = "HMR (new dialog)"
            const val HELP_ME_REPLY_HISTORY = "HMR/Chats History"
            const val HELP_ME_REPLY_OBJECTIVES = "HMR/Objectives"
            const val HELP_ME_REPLY_PROFILE = "HMR/Business Profile"
            const val HELP_ME_REPLY_HISTORY_ARCHIVE = "HMR/Chats History/Archive"
            const val HELP_ME_REPLY_HISTORY_DIALOG = "HMR/Chats History/Dialog"
            const val HELP_ME_REPLY_SHOW_EDITOR = "HMR/Enter your conversation"

            const val PRIVACY_POLICY = "Privacy Policy"

            const val JOINED_TEAM_CONTENT = "Joined Team Content"

            const val INTERCOM = "Help Chat"
        }
    }

    /**
     * Team labels use the same slash-path form as StatisticsID. TEAM_CHAT_ANNONCEMENTS ends in a
     * slash, so appending "New Message" to it gives exactly the value of
     * TEAM_CHAT_ANNONCEMENTS_NEW_MESSAGE.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class TeamStatisticsID {
        companion object {
            const val TEAM_INFO = "Team Info"
            const val TEAM_LIST = "Teams List"
            const val TEAM_CURSES_LIST = "Team Courses List"

            const val TEAM_CHAT = "Team Chat"
            const val TEAM_CHAT_NEW = "Team Chat/New"
            const val TEAM_CHAT_HISTORY = "Team Chat/History List"
            const val TEAM_CHAT_HISTORY_CHAT = "Team Chat/History List/Chat"
            const val TEAM_CHAT_ANNONCEMENTS = "Team Chat/Announcement List/"
            const val TEAM_CHAT_ANNONCEMENTS_NEW_MESSAGE = "Team Chat/Announcement List/New Message"

            const val TEAM_CONTENT = "Team/Content"
            const val TEAM_CONTENT_IMAGE = "Team Content/Image"
            const val TEAM_CONTENT_TEXT = "Team Content/Text"
            const val TEAM_CONTENT_VIDEO = "Team Content/Video"
            const val TEAM_CONTENT_FILE = "Team Content/File Template"
            const val TEAM_CONTENT_EMAIL = "Team Content/Email Template"
            const val TEAM_CONTENT_WEBSITE = "Team Content/Website Template"
            const val TEAM_CONTENT_LINK = "Team Content/Link"
            const val TEAM_CONTENT_KEYBOARD = "Keyboard"
            const val TEAM_CONTENT_FOLDER = "Team Content/Folder"
        }
    }

    /**
     * Each value ends in an underscore, so appending an identifier yields a label such as "Team_7"
     * or "Lesson_12".
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class TeamCoursesStatisticsID {
        companion object {
            const val TEAM_ID = "Team_"
            const val COURSE_ID = "Course_"
            const val LESSON_ID = "Lesson_"
        }
    }

    /**
     * SALES_PLAN's value begins with "Contacts", the same text as StatisticsID.CONTACTS, even
     * though it is kept in this class.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class NavStatisticsID {
        companion object {
            const val NAV_CHAT = "NavChat"
            const val SALES_PLAN = "Contacts/Sales Plan"
        }
    }

    /**
     * These numeric IDs run from 0 to 48, one for each entry of RequestMessageLanguage. Both
     * classes list the same 49 languages in the same order with the same name prefixes, so
     * enUS_REQUEST_ID (13) pairs with enUS_REQUEST ("en_US"). Nothing enforces this pairing, so
     * adding or reordering a language means updating both classes together.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class RequestIdMessageLanguage {
        companion object {
            /**
             * The IDs are contiguous from 0, so each equals that language's zero-based position in
             * this order. Position 13 is en_US and position 38 is es_LA.
             */
            const val afZA_REQUEST_ID = 0
            const val afAF_REQUEST_ID = 1
            const val arAR_REQUEST_ID = 2
            const val bnIN_REQUEST_ID = 3
            const val myMM_REQUEST_ID = 4
            const val zhCN_REQUEST_ID = 5
            const val zhHK_REQUEST_ID = 6
            const val zhTW_REQUEST_ID = 7
            const val hrHR_REQUEST_ID = 8
            const val csCZ_REQUEST_ID = 9
            const val daDK_REQUEST_ID = 10
            const val nlNL_REQUEST_ID = 11
            const val enGB_REQUEST_ID = 12
            const val enUS_REQUEST_ID = 13
            const val fiFI_REQUEST_ID = 14
            const val frFR_REQUEST_ID = 15
            const val deDE_REQUEST_ID = 16
            const val elGR_REQUEST_ID = 17
            const val guIN_REQUEST_ID = 18
            const val heIL_REQUEST_ID = 19
            const val hiIN_REQUEST_ID = 20
            const val huHU_REQUEST_ID = 21
            const val idID_REQUEST_ID = 22
            const val itIT_REQUEST_ID = 23
            const val jaJP_REQUEST_ID = 24
            const val koKR_REQUEST_ID = 25
            /**
             * This ID follows the same pattern as the rest and pairs with cbIQ_REQUEST ("cb_IQ")
             * at the same position, 26.
             */
            const val cbIQ_REQUEST_ID = 26
            const val msMY_REQUEST_ID = 27
            const val mlIN_REQUEST_ID = 28
            const val mrIN_REQUEST_ID = 29
            const val nbNO_REQUEST_ID = 30
            const val plPL_REQUEST_ID = 31
            const val ptBR_REQUEST_ID = 32
            const val ptPT_REQUEST_ID = 33
            const val paIN_REQUEST_ID = 34
            const val roRO_REQUEST_ID = 35
            const val ruRU_REQUEST_ID = 36
            const val skSK_REQUEST_ID = 37
            const val esLA_REQUEST_ID = 38
            const val esES_REQUEST_ID = 39
            const val swKE_REQUEST_ID = 40
            const val svSE_REQUEST_ID = 41
            const val tlPH_REQUEST_ID = 42
            const val taIN_REQUEST_ID = 43
            const val teIN_REQUEST_ID = 44
            const val thTH_REQUEST_ID = 45
            const val trTR_REQUEST_ID = 46
            const val urPK_REQUEST_ID = 47
            const val viVN_REQUEST_ID = 48
        }
    }


    /**
     * This class is the string side of the pairing with RequestIdMessageLanguage. Keep its entries
     * in the same order as the numeric IDs.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class RequestMessageLanguage {
        companion object {
            /**
             * Each value is a language code and a region code joined by an underscore, with the
             * language first. For example, pt_BR and pt_PT share the language pt and differ only
             * in region.
             */
            const val afZA_REQUEST = "af_ZA"
            const val afAF_REQUEST = "af_AF"
            const val arAR_REQUEST = "ar_AR"
            const val bnIN_REQUEST = "bn_IN"
            const val myMM_REQUEST = "my_MM"
            const val zhCN_REQUEST = "zh_CN"
            const val zhHK_REQUEST = "zh_HK"
            const val zhTW_REQUEST = "zh_TW"
            const val hrHR_REQUEST = "hr_HR"
            const val csCZ_REQUEST = "cs_CZ"
            const val daDK_REQUEST = "da_DK"
            const val nlNL_REQUEST = "nl_NL"
            const val enGB_REQUEST = "en_GB"
            const val enUS_REQUEST = "en_US"
            const val fiFI_REQUEST = "fi_FI"
            const val frFR_REQUEST = "fr_FR"
            const val deDE_REQUEST = "de_DE"
            const val elGR_REQUEST = "el_GR"
            const val guIN_REQUEST = "gu_IN"
            const val heIL_REQUEST = "he_IL"
            const val hiIN_REQUEST = "hi_IN"
            const val huHU_REQUEST = "hu_HU"
            const val idID_REQUEST = "id_ID"
            const val itIT_REQUEST = "it_IT"
            const val jaJP_REQUEST = "ja_JP"
            const val koKR_REQUEST = "ko_KR"
            const val cbIQ_REQUEST = "cb_IQ"
            const val msMY_REQUEST = "ms_MY"
            const val mlIN_REQUEST = "ml_IN"
            const val mrIN_REQUEST = "mr_IN"
            const val nbNO_REQUEST = "nb_NO"
            const val plPL_REQUEST = "pl_PL"
            const val ptBR_REQUEST = "pt_BR"
            const val ptPT_REQUEST = "pt_PT"
            const val paIN_REQUEST = "pa_IN"
            const val roRO_REQUEST = "ro_RO"
            const val ruRU_REQUEST = "ru_RU"
            const val skSK_REQUEST = "sk_SK"
            const val esLA_REQUEST = "es_LA"//Spanish (Latin America)	es_LA
            const val esES_REQUEST = "es_ES"//Spanish (Spain)	es_ES
            const val swKE_REQUEST = "sw_KE"//Swahili	sw_KE
            const val svSE_REQUEST = "sv_SE"//Swedish	sv_SE
            const val tlPH_REQUEST = "tl_PH"//Tagalog	tl_PH
            const val taIN_REQUEST = "ta_IN"//Tamil	ta_IN
            const val teIN_REQUEST = "te_IN"//Telugu	te_IN
            const val thTH_REQUEST = "th_TH"//Thai	th_TH
            const val trTR_REQUEST = "tr_TR"//Turkish	tr_TR
            const val urPK_REQUEST = "ur_PK"//Urdu	ur_PK
            const val viVN_REQUEST = "vi_VN"//Vietnamese	vi_VN
        }
    }

    /**
     * These are display names for two contact activity kinds, the text "Phone" and "SMS".
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class ContactActivityTypeDisplayName {
        companion object {
            const val ACTION_PHONE_TYPE: String = "Phone"
            const val ACTION_SMS_TYPE: String = "SMS"
        }
    }

    /**
     * The codes are consecutive from 2: EMAIL is 2, PHONE is 3 and SMS is 4. Nothing in this class
     * is assigned 0 or 1, so neither value matches any of these three codes.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class ActivityElementIdentifier {
        companion object {

            const val EMAIL: Int = 2
            const val PHONE: Int = 3
            const val SMS: Int = 4
        }
    }

    /**
     * EMPTY_NAME gives the no-label case the visible word "None" rather than an empty string.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class LabelStatusName {
        companion object {
            const val WON_NAME = "Won"
            const val LOST_NAME = "Lost"
            const val FOLLOWUP_NAME = "Follow Up"
            const val EMPTY_NAME = "None"
        }
    }

    /**
     * The view type codes run from 0 to 4 with no gaps. Each must stay distinct, so the next free
     * value is 5.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class ListViewType {
        companion object {
            const val TYPE_HEADER = 0
            const val TYPE_CARD = 1
            const val TYPE_CARD_EMPTY = 2
            const val TYPE_CARD_SEARCH_EMPTY = 3
            const val TYPE_CARD_NO_PREM = 4
        }
    }

    /**
     * These are Int values, so LENGTH_LONG (5000) is five times LENGTH_SHORT (1000). They are
     * separate from the Long DURATION_ entries in the companion.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class Duration {
        companion object {
            const val LENGTH_SHORT: Int = 1000
            const val LENGTH_LONG: Int = 5000
        }
    }

    /**
     * These encode three states where a Boolean has only two. EMPTY_UPDATE is 0, so an Int left at
     * 0 reads as the empty state rather than as true or false.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class UpdateType() {
        companion object {
            const val EMPTY_UPDATE = 0
            const val TRUE_UPDATE = 1
            const val FALSE_UPDATE = 2
        }
    }

    /**
     * NEW_CHAT is 0 and ADD_CHAT is 1, so an Int left at 0 reads as a new chat.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class ChatAddStartFromType() {
        companion object {
            const val NEW_CHAT = 0
            const val ADD_CHAT = 1
        }
    }

    /**
     * These are zero-based positions, so THIRD (2) matches the last index of a three-element list.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class ActionID {
        companion object {
            const val FIRST = 0
            const val SECOND = 1
            const val THIRD = 2
        }
    }

    /**
     * CAMERA_ID is 0 and SOCIAL_PAGER_ID is 1, the same values as ActionID.FIRST and
     * ActionID.SECOND, but they match only by value.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class PostCreatorScreenID {
        companion object {
            const val CAMERA_ID = 0
            const val SOCIAL_PAGER_ID = 1
        }
    }
}
