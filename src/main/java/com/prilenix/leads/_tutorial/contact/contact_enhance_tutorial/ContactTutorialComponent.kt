/*
 * Dagger component that builds on the app component and injects ContactEnhanceTutorialFragment
 * using ContactTutorialModule.
 */
package com.prilenix.leads._tutorial.contact.contact_enhance_tutorial

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import dagger.Component

@Component(dependencies = [AppComponent::class], modules = [ContactTutorialModule::class])
interface ContactTutorialComponent {
    fun inject(fragment: ContactEnhanceTutorialFragment)
}
