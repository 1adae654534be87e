/*
 * Dagger component that combines AppComponent's bindings with this screen's two modules to inject
 * the activity.
 */
package com.prilenix.leads.a_share_activity.SharedHelpMeReply.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.a_share_activity.SharedHelpMeReply.SharedHelpMeReplyActivity

import dagger.Component

@Component(dependencies = [AppComponent::class], modules = [SharedHelpMeReplyActivityContextModule::class, SharedHelpMeReplyActivityModule::class])
interface SharedHelpMeReplyActivityComponent {
    fun inject(context: SharedHelpMeReplyActivity)
}
