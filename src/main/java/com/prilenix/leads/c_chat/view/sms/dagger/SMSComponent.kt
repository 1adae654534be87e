/*
 * Dagger component that builds the SMS screen's objects from two modules plus AppComponent and
 * injects them into SMSFragment.
 */
package com.prilenix.leads.c_chat.view.sms.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.c_chat.view.sms.SMSFragment
import dagger.Component

@Component(modules = [SMSContextModule::class, SMSModule::class],
        dependencies = [AppComponent::class])
interface SMSComponent {

    fun inject(context: SMSFragment)

}
