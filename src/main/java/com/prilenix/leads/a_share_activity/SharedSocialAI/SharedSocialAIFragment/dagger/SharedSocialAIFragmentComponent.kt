/*
 * Dagger component that builds the fragment's graph on top of AppComponent and the two fragment
 * modules, then fills the fragment's injected fields.
 */
package com.prilenix.leads.a_share_activity.SharedSocialAI.SharedSocialAIFragment.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.a_share_activity.SharedSocialAI.SharedSocialAIFragment.SharedSocialAIFragment
import dagger.Component

@Component(dependencies = [AppComponent::class],
    modules = [SharedSocialAIFragmentContextModule::class, SharedSocialAIFragmentModule::class])
interface SharedSocialAIFragmentComponent {

    /**
     * Must be called with the live fragment before anything it injects is used.
     */
    fun inject(context: SharedSocialAIFragment)
}
