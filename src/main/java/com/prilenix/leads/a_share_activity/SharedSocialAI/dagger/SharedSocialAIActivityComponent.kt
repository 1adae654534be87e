/*
 * Dagger component that builds the activity's graph from AppComponent and the activity modules and
 * injects TranslucentSharedSocialAIActivity.
 */
package com.prilenix.leads.a_share_activity.SharedSocialAI.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.a_share_activity.SharedSocialAI.TranslucentSharedSocialAIActivity
import dagger.Component

@Component(dependencies = [AppComponent::class],
    modules = [SharedSocialAIActivityContextModule::class, SharedSocialAIActivityModule::class])
interface SharedSocialAIActivityComponent {

    fun inject(context: TranslucentSharedSocialAIActivity)
}
