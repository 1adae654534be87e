/*
 * Declares the team expert AI scope and keeps its message-type codes, the same 0 to 4 and -1 as
 * the other chat scopes, beside one notification key.
 */
package com.prilenix.leads.c_main.view.c_sales_pro.dagger

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class TeamExpertAIScope {
    @Retention(AnnotationRetention.SOURCE)
    annotation class EricAIMessageType {
        companion object {
            const val SPACE_MESSAGE = 0
            const val NEW_CHAT_MESSAGE = 1
            const val LEFT_MESSAGE = 2
            const val LEFT_MESSAGE_ERROR = 3
            const val RIGHT_MESSAGE = 4
            const val EMPTY = -1
        }
    }

    companion object {
        /**
         * A var, so any code can reassign it at run time; its starting value is text identical to
         * its own name.
         */
        var IS_ERIC_NOTIFICATION_VALUE="IS_ERIC_NOTIFICATION_VALUE"

    }
}
