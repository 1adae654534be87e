/*
 * Dagger component for the SMS chat screen: it takes bindings from AppComponent and the two SMS
 * chat modules and uses them to fill ChatSMSFragment's injected fields.
 */
package com.prilenix.leads.c_main.view.x_team_chat_pager.list.a_sms_messages.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.c_main.view.x_team_chat_pager.list.a_sms_messages.ChatSMSFragment
import dagger.Component

@Component(dependencies = [AppComponent::class], modules = [ChatSMSContextModule::class, ChatSMSModule::class])
interface ChatSMSComponent {
    fun inject(fragment: ChatSMSFragment)
}
