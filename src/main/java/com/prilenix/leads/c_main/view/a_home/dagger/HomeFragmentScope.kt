/*
 * Declares a Dagger scope annotation for the home fragment, with source-only annotation classes
 * nested inside it. Their companions hold Int constants: list row view types, and IDs for post,
 * quick, expert and tool actions. Each group numbers from zero, so a value is distinct only within
 * its own group. For example, TYPE_HEADER and SURPRISE_ID are both 1.
 */
package com.prilenix.leads.c_main.view.a_home.dagger

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * BINARY retention keeps this scope in compiled class files but hides it from runtime reflection.
 */
@Scope
@Retention(AnnotationRetention.BINARY)
annotation class HomeFragmentScope {

    /**
     * SOURCE retention drops the annotation itself at compile time, so only its companion
     * constants are used.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class ListViewType {
        companion object {
            const val NAV_PREVIEW: Int = 0
            const val TYPE_HEADER: Int = 1
            const val TYPE_QUICK_ACTIONS: Int = 2
            const val TYPE_AI_EXPERTS: Int = 3
            const val TYPE_MORE_TOOLS: Int = 4
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class PostActionID {
        companion object {
            const val POST_SOCIAL_SELFIE_AI: Int = 0
            const val POST_SOCIAL_SUGGESTED: Int = 1
            const val POST_SOCIAL_2_LEAD: Int = 2
            const val SHOW_NAV_TAB: Int = 3
            const val POST_ON_SOCIAL: Int = 4
            const val POST_ON_COMMENT: Int = 5
            const val POST_CONVERSATION: Int = 6
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class QuickActionID {
        companion object {
            const val ADD_CONTACT_ID: Int = 0
            const val SURPRISE_ID: Int = 1
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class ExpertsActionID {
        companion object {
            const val ERIC_ID: Int = 0
            const val ERIC_NOTIFICATION_ID: Int = 1
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class ToolsActionID {
        companion object {
            const val TRAIN_ID: Int = 0
            const val CHAT_ID: Int = 1
            const val REFER_ID: Int = 2
            const val SALES_ID: Int = 3
            const val SURPRISE_ME_ID: Int = 4
        }
    }
}
