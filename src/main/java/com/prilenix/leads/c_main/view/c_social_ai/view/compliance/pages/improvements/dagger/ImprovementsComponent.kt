/*
 * Dagger component that builds the improvements page's objects from the app-wide AppComponent and
 * the two listed modules, then injects them into an ImprovementsFragment.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.improvements.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.improvements.ImprovementsFragment
import dagger.Component

@Component(
    dependencies = [AppComponent::class],
    modules = [ImprovementsContextModule::class, ImprovementsModule::class]
)
interface ImprovementsComponent {
    fun inject(context: ImprovementsFragment)
}
