/*
 * Defines a Dagger scope annotation kept in class files, and a source-only nested annotation
 * holding the int codes LEAVE_CHAT and DELETE_MEMBER.
 */
package com.prilenix.leads.c_chat.view.chat_settings.dagger

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.BINARY)
@Scope
annotation class ChatSettingsScope{

    @Retention(AnnotationRetention.SOURCE)
    annotation class ChatLeaveType {
        companion object {
            const val LEAVE_CHAT = 0
            const val DELETE_MEMBER = 1
        }
    }
}
