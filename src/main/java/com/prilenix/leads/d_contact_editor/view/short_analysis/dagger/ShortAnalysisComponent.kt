/*
 * Dagger component for the short analysis screen. It combines the bindings AppComponent exposes
 * with the two modules and fills a ShortAnalysisFragment's @Inject fields.
 */
package com.prilenix.leads.d_contact_editor.view.short_analysis.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.d_contact_editor.view.short_analysis.core.ShortAnalysisFragment

import dagger.Component

@Component(dependencies = [AppComponent::class],
        modules = [ShortAnalysisContextModule::class,
            ShortAnalysisModule::class])
interface ShortAnalysisComponent {
    fun inject(context: ShortAnalysisFragment)
}
