/*
 * Defines an annotation that marks Int parameters as action markers, and its companion holds the
 * named Int values those markers take. The annotation has SOURCE retention, so it is absent at
 * runtime and nothing checks that a passed Int is one of these constants. The constants are
 * declared out of numeric order, but together they cover every integer from 0 to 64 exactly once.
 */
package kom.raw.rxdialog.dialogsInterfaces

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Markers telling which action a dialog was requested for.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class DialogOptionActions {
    /**
     * Values must stay distinct, because a receiver can tell actions apart only by number. The
     * next unused value is 65, not the number after the last line shown above it.
     */
    companion object {
        const val DIALOG_OPTION_EMPTY = 0
        /**
         * The four RETRY_REQUEST markers run from 2 to 5, so the nth one equals n + 1; for
         * example, THIRD is 4.
         */
        const val DIALOG_OPTION_RETRY_FRAGMENT_INIT = 1
        const val DIALOG_OPTION_RETRY_REQUEST_FIRST = 2
        const val DIALOG_OPTION_RETRY_REQUEST_SECOND = 3
        const val DIALOG_OPTION_RETRY_REQUEST_THIRD = 4
        const val DIALOG_OPTION_RETRY_REQUEST_FOURTH = 5
        /**
         * The six SHOW_DIALOG markers are consecutive, with the nth equal to 49 + n, so SIXTH is
         * 55 and the block sits between 49 and 56.
         */
        const val OPTION_SHOW_DIALOG_FIRST = 50
        const val OPTION_SHOW_DIALOG_SECOND = 51
        const val OPTION_SHOW_DIALOG_THIRD = 52
        const val OPTION_SHOW_DIALOG_FOURTH = 53
        const val OPTION_SHOW_DIALOG_FIFTH = 54
        const val OPTION_SHOW_DIALOG_SIXTH = 55
        const val OPTION_CANT_SHARE = 49
        const val OPTION_SITE_NAME = 47
        const val OPTION_CHAT_CREATED = 48
        const val OPTION_REJECT_MEMBER = 46
        const val OPTION_REMOVE_MEMBER = 45
        const val OPTION_LEAVE_TEAM = 44
        const val OPTION_DELETE_TEAM = 43
        const val OPTION_CONTENT_SECTION_SAVE = 41
        const val OPTION_CONTENT_SHOW = 34
        const val OPTION_CHANGE_GDPR_MESSAGE = 33
        const val OPTION_CONTENT_SECTION_ELEMENT_DELETE = 40
        const val OPTION_CONTENT_SECTION_DELETE = 42
        const val OPTION_CONTENT_SECTION_EDIT_TITLE = 37
        const val OPTION_IMAGE_DELETE = 9
        const val OPTION_GET_TEAMS = 38
        const val OPTION_GET_TEAM_DETAIL = 39
        const val OPTION_CANCEL_LOCAL_CONTACTS_UPDATE = 8
        const val OPTION_EDIT_LOCAL_CONTACT = 7
        const val OPTION_NEW_BUILD_VERSION = 6
        const val OPTION_ELEMENT_ACTION = 10
        const val OPTION_DELETE_CONTACT = 11
        const val OPTION_PERMISSION_FINE_LOCATION = 18
        const val OPTION_ADGEM_FAIL_LOCATION = 19
        const val OPTION_MESSAGE_ADGEM_FINISH = 20
        const val OPTION_DELETE_ADGEM = 21
        const val OPTION_SAVE_ADGEM = 22
        const val OPTION_SAVE_ADPIN = 23
        const val OPTION_CHANGE_CHAT_NAME = 35
        const val OPTION_LEAVE_CHAT = 36
        const val OPTION_TWITTER_LOOKUP = 17
        const val OPTION_SHARE_CLOSE_ACTIVITY = 16
        const val OPTION_PRESENTATION_SHARE_INTRO = 15
        const val OPTION_PRESENTATION_SHARE_GPS = 14
        const val OPTION_SAVE_DATA = 13
        const val OPTION_CARD_DELETE = 12
        const val OPTION_EXTRA_FIELD_NAME = 32
        const val OPTION_DELETE_NOTE_FROM_CONTACT = 31
        const val OPTION_DELETE_CONTACT_FROM_LIST = 30
        const val OPTION_IS_POSTED_SOCIAL = 29
        const val OPTION_DELETE_SOCIAL = 28
        const val OPTION_SAVE_SOCIAL = 27
        const val OPTION_MESSAGE_SOCIAL_FINISH = 26
        const val OPTION_CHANGE_ACCOUNT_NAME = 24
        const val OPTION_CHANGE_ACCOUNT_PASSWORD = 25
        /**
         * From here to the end, values rise by one, from 56 through 64.
         */
        const val OPTION_CONTACT_TARGETING = 56
        const val OPTION_CONTACT_EDIT = 57
        const val OPTION_GOTO_LINKEDIN = 58
        const val OPTION_GOTO_MESSENGER = 59
        const val OPTION_GOTO_EMAIL = 60
        const val OPTION_GOTO_OTHER = 61
        const val OPTION_COPY_TEXT = 62
        const val OPTION_PERMISSIONS = 63
        const val OPTION_RETRY = 64
    }
}
