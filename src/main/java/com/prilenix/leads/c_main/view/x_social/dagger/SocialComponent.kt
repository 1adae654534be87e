/*
 * Dagger component for the social screen that takes bindings from AppComponent and the two social
 * modules and injects them into SocialFragment.
 */
package com.prilenix.leads.c_main.view.x_social.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.c_main.view.x_social.SocialFragment
import dagger.Component

@Component(
    dependencies = [AppComponent::class],
    modules = [SocialModule::class,
               SocialContextModule::class])
interface SocialComponent {

  fun inject(context: SocialFragment)

}
