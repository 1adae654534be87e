/*
 * Declares the Dagger scope annotation for the chat history screen and uses it, with two nested
 * source-only annotations, to hold constants: tab positions 0 to 2 and the chat type strings that
 * the list adapter compares with Chat.type.
 */
package com.prilenix.leads.c_main.view.x_team_chat_pager.list.b_team_messages.dagger

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class ChatHistoryScope {
    companion object {
        var CHAT_TEAM: String = "CHAT_TEAM"
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class TabType {
        companion object {
            const val TEAM_ANNOUNCE_FRAGMENT = 0
            const val TEAM_MESSAGES_FRAGMENT = 1
            const val TWILIO_MESSAGES_FRAGMENT = 2
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class ChatType {
        companion object {
            const val INDIVIDUAL: String = "INDIVIDUAL"
            const val TEAM: String = "TEAM"
            const val SALES_PRO: String = "SALES_PRO"
            const val GROUP: String = "GROUP"
        }
    }
}
