/*
 * Dagger component that builds the tutorial's objects from AppComponent plus the context and
 * tutorial modules and injects them into the activity.
 */
package com.prilenix.leads._tutorial.contact.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads._tutorial.contact.ContactEnhanceTutorialActivity

import dagger.Component

@Component(dependencies = [(AppComponent::class)], modules = [(ContactEnhanceTutorialContextModule::class), (ContactEnhanceTutorialModule::class)])
interface ContactEnhanceTutorialComponent {
    fun inject(context: ContactEnhanceTutorialActivity)
}
