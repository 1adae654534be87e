/*
 * Dagger scope annotation, retained in class files but not readable through reflection at runtime.
 */
package com.prilenix.leads.c_main.view.b_team_chat.list.a_sms_messages.dagger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.CLASS)
public @interface ChatSMSScope {
}
