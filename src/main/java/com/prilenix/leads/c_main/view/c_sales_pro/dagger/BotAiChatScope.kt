/*
 * Scope annotation for the bot AI chat graph, nesting integer codes for chat row kinds.
 */
package com.prilenix.leads.c_main.view.c_sales_pro.dagger

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class BotAiChatScope {

    @Retention(AnnotationRetention.SOURCE)
    annotation class BotAiChatMessageType{
        companion object{
            const val SPACE_MESSAGE = 0
            const val NEW_CHAT_MESSAGE = 1
            const val LEFT_MESSAGE = 2
            const val LEFT_MESSAGE_ERROR = 3
            const val RIGHT_MESSAGE = 4
            /**
             * Outside the 0 to 4 range of the other kinds, so it cannot match any of them.
             */
            const val EMPTY = -1
        }
    }

}
