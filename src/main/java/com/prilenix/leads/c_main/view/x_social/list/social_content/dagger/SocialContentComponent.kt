/*
 * Dagger component that builds the social content graph from AppComponent's exposed bindings plus
 * both modules, then fills SocialContentFragment's injected fields.
 */
package com.prilenix.leads.c_main.view.x_social.list.social_content.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.c_main.view.x_social.list.social_content.SocialContentFragment
import dagger.Component

@Component(dependencies = [AppComponent::class], modules = [SocialContentContextModule::class, SocialContentModule::class])
interface SocialContentComponent {
    fun inject(context: SocialContentFragment)
}
