/*
 * Dagger component for this screen: it combines the two modules with the bindings AppComponent
 * exposes and injects the result into a ChatSMSFragment.
 */
package com.prilenix.leads.c_main.view.b_team_chat.list.a_sms_messages.dagger;

import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads.c_main.view.b_team_chat.list.a_sms_messages.ChatSMSFragment;

import dagger.Component;

@Component(modules = {ChatSMSContextModule.class, ChatSMSModule.class}, dependencies = {AppComponent.class})
public interface ChatSMSComponent {
    void inject(ChatSMSFragment context);
}
