/*
 * Dagger scope annotation, kept in the compiled binary, whose companion also holds a mutable
 * TWILIO_CHAT string.
 */
package com.prilenix.leads.c_chat.view.sms.dagger

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class SMSScope {
    companion object { var TWILIO_CHAT = "TWILIO_CHAT" }
}
