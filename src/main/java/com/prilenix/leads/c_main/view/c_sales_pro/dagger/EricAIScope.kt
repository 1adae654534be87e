/*
 * Scope annotation for the Eric AI graph that also carries shared companion values and nested
 * integer codes for chat row kinds.
 */
package com.prilenix.leads.c_main.view.c_sales_pro.dagger

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class EricAIScope {

    /**
     * These are var, not const, so any code can reassign them at runtime; each of the two strings
     * holds its own name.
     */
    companion object{
        var ERIC_AVATAR_ID = 9999999
        var IS_ERIC_NOTIFICATION_VALUE = "IS_ERIC_NOTIFICATION_VALUE"
        var EXPERT_TEAM_ID_VALUE = "EXPERT_TEAM_ID_VALUE"
    }

    /**
     * Source-retained holder; only its companion constants reach runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class EricAIMessageType{
        companion object{
            const val SPACE_MESSAGE = 0
            const val NEW_CHAT_MESSAGE = 1
            const val LEFT_MESSAGE = 2
            const val LEFT_MESSAGE_ERROR = 3
            const val RIGHT_MESSAGE = 4
            const val EMPTY = -1
        }
    }

}
