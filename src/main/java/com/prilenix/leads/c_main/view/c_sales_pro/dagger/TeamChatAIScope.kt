/*
 * Declares the team chat AI scope annotation and groups its message-type codes, which match
 * HelpMeReplyMessageType value for value: 0 to 4, plus -1 for EMPTY.
 */
package com.prilenix.leads.c_main.view.c_sales_pro.dagger

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class TeamChatAIScope {
    @Retention(AnnotationRetention.SOURCE)
    annotation class TeamChatAIMessageType {
        companion object {
            const val SPACE_MESSAGE = 0
            const val NEW_CHAT_MESSAGE = 1
            const val LEFT_MESSAGE = 2
            const val LEFT_MESSAGE_ERROR = 3
            const val RIGHT_MESSAGE = 4
            const val EMPTY = -1
        }
    }
}
