/*
 * Declares a Dagger scope annotation with a nested source-retained marker whose integer constants
 * name the kinds of chat message.
 */
package com.prilenix.leads.c_chat.view.chat.dagger

import javax.inject.Scope

@Scope
annotation class ChatScope {

    @Retention(AnnotationRetention.SOURCE)
    annotation class ChatMessageType {

        companion object {
            const val SYSTEM_MESSAGE = 0
            const val LEFT_MESSAGE = 1
            const val RIGHT_MESSAGE = 2
            const val TIME_MESSAGE = 3
            const val LOAD_MESSAGE = 4
            /**
             * Negative, so it stays apart from the 0 to 4 codes above.
             */
            const val EMPTY_MESSAGE = -1
        }
    }
}
