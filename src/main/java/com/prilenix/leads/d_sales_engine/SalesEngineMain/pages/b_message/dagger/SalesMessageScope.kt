/*
 * Declares SalesMessageScope, a Dagger scope annotation with BINARY retention, and nests under it
 * groups of constants for the message screen, such as short-URL types, tags, tones and objectives.
 * The nested annotations have SOURCE retention, so they only serve as namespaces for their
 * companion constants and leave nothing in compiled classes. Some groups hold literal strings and
 * others hold Android string resource ids, so check each group's type before using a value as
 * text.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.dagger

import com.prilenix.leads.R
import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class SalesMessageScope {

    /**
     * Plain string values; the constant names need not match their values, for example
     * SALES_SHORT_URL_TYPE_FASEBOOK holds "facebookMessenger".
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class SalesContentShortURLType {
        companion object {
            const val SALES_SHORT_URL_TYPE_LINKEDIN = "linkedIn"
            const val SALES_SHORT_URL_TYPE_EMAIL = "email"
            const val SALES_SHORT_URL_TYPE_FASEBOOK = "facebookMessenger"
            const val SALES_SHORT_URL_TYPE_OTHER = "other"
        }
    }

    /**
     * The values are R.string resource ids (Ints), not text, and must be resolved before display,
     * as addTag in SalesMessageView does through SingletonContext.getString.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class TagTypeName {
        companion object {
            const val TAG_AFFILIATE = R.string.tag_affiliate_link
            const val TAG_FIRST_NAME = R.string.tag_contact_first_name
            const val TAG_YOUR_FIRST_NAME = R.string.tag_your_first_name
            const val TAG_DATE = R.string.tag_date
            const val TAG_FULL_NAME = R.string.tag_contact_full_name
            const val TAG_YOUR_FULL_NAME = R.string.tag_your_full_name
        }
    }

    /**
     * Literal strings rather than resource ids; TAG_ALL holds "All", the same value as
     * ToneType.TONE_ALL, and there are no full-name entries here.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class TagStringType {
        companion object {
            const val TAG_AFFILIATE = "Nowsite Affiliate Link"
            const val TAG_FIRST_NAME = "Contacts First Name"
            const val TAG_YOUR_FIRST_NAME = "Your First Name"
            const val TAG_DATE = "Date MM/DD/YY"
            const val TAG_ALL = "All"
        }
    }

    /**
     * Member names repeat those of TagTypeName but point to the "_key" resources, so the enclosing
     * class name decides which resource a reference resolves to.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class TagType {
        companion object {
            const val TAG_AFFILIATE = R.string.tag_affiliate_link_key
            const val TAG_FIRST_NAME = R.string.tag_contact_first_name_key
            const val TAG_YOUR_FIRST_NAME = R.string.tag_your_first_name_key
            const val TAG_DATE = R.string.tag_date_key
            const val TAG_FULL_NAME = R.string.tag_contact_full_name_key
            const val TAG_YOUR_FULL_NAME = R.string.tag_your_full_name_key
        }
    }

    /**
     * Values are capitalised words, including the "All" entry.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class ToneType {
        companion object {
            const val TONE_ALL = "All"
            const val TONE_PROFESSIONAL = "Professional"
            const val TONE_FORMAL = "Formal"
            const val TONE_HUMOROUS = "Humorous"
            const val TONE_PERSUASIVE = "Persuasive"
            const val TONE_EXCITED = "Excited"
            const val TONE_FRIENDLY = "Friendly"
        }
    }

    /**
     * Compact keys without spaces; each pairs by name suffix with an ObjectiveKeyNames entry, for
     * example BUILD gives "BuildRapport" here and "Build Rapport" there.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class ObjectiveKeys {
        companion object {
            const val OBJ_KEY_BUILD = "BuildRapport"
            const val OBJ_KEY_CONNECT = "Connect"
            const val OBJ_KEY_PRESENT = "Present"
            const val OBJ_KEY_FOLLOW = "FollowUp"
            const val OBJ_KEY_MEETING = "BookMeeting"
            const val OBJ_KEY_CLOSE = "CloseSale"
        }
    }

    /**
     * Spaced forms of ObjectiveKeys; "Connect" and "Present" are the same in both groups.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class ObjectiveKeyNames {
        companion object {
            const val OBJ_BUILD = "Build Rapport"
            const val OBJ_CONNECT = "Connect"
            const val OBJ_PRESENT = "Present"
            const val OBJ_FOLLOW = "Follow Up"
            const val OBJ_MEETING = "Book Meeting"
            const val OBJ_CLOSE = "Close Sale"
        }
    }

    object Names {
        @JvmField var MESSAGE_CREATOR_LOCAL_IMAGE_URL = "MESSAGE_CREATOR_LOCAL_IMAGE_URL"
        @JvmField var MESSAGE_CREATOR_LOCAL_URL = "MESSAGE_CREATOR_LOCAL_URL"
        @JvmField var MESSAGE_CREATOR_LOCAL_CONTENT_ID = "MESSAGE_CREATOR_LOCAL_CONTENT_ID"
        @JvmField var MESSAGE_CREATOR_LOCAL_CONTENT_TYPE = "MESSAGE_CREATOR_LOCAL_CONTENT_TYPE"
        @JvmField var MESSAGE_CREATOR_LOCAL_CONTENT_NAME = "MESSAGE_CREATOR_LOCAL_CONTENT_NAME"
        @JvmField var MESSAGE_CREATOR_LOCAL_MESSAGE_TEXT = "MESSAGE_CREATOR_LOCAL_MESSAGE_TEXT"
    }


}
