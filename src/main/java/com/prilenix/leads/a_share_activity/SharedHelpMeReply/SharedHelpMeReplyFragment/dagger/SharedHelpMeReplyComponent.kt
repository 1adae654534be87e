/*
 * Defines the Dagger graph for SharedHelpMeReplyFragment, built from the context and reply modules
 * on top of the bindings that AppComponent exposes.
 */
package com.prilenix.leads.a_share_activity.SharedHelpMeReply.SharedHelpMeReplyFragment.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.a_share_activity.SharedHelpMeReply.SharedHelpMeReplyFragment.SharedHelpMeReplyFragment
import dagger.Component

@Component(
        modules =
        [SharedHelpMeReplyContextModule::class,
            SharedHelpMeReplyModule::class],
        dependencies = [AppComponent::class])

interface SharedHelpMeReplyComponent {

    /**
     * Call this before the fragment reads its injected fields.
     */
    fun inject(context: SharedHelpMeReplyFragment)
}
