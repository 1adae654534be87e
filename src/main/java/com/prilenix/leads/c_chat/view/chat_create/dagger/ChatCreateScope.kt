/*
 * Dagger scope annotation whose companion object also holds three mutable string keys for the
 * chat-create screen.
 */
package com.prilenix.leads.c_chat.view.chat_create.dagger

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class ChatCreateScope {
    companion object {
        var CURRENT_CHAT = "CURRENT_CHAT"
        var CREATE_CHAT_ID_TYPE = "CREATE_CHAT_ID_TYPE"
        var NEW_CHAT_ID = "NEW_CHAT_ID"
    }
}
