/*
 * Declares the Dagger component that injects PersonalAnalysisFragment, taking bindings from
 * AppComponent plus PersonalAnalysisContextModule and PersonalAnalysisModule.
 */
package com.prilenix.leads.d_contact_editor.view.analysis.personal.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.d_contact_editor.view.analysis.personal.PersonalAnalysisFragment
import dagger.Component

@Component(dependencies = [(AppComponent::class)], modules = [(PersonalAnalysisContextModule::class), (PersonalAnalysisModule::class)])
interface PersonalAnalysisComponent {
    fun inject(context: PersonalAnalysisFragment)
}
