/*
 * Dagger component that injects SortCalendarFragment. It combines the two sort-calendar modules
 * with the bindings exposed by AppComponent.
 */
package com.prilenix.leads.d_contact_editor.view.calendar.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.d_contact_editor.view.calendar.SortCalendarFragment

import dagger.Component

@Component(dependencies = [AppComponent::class], modules = [SortCalendarContextModule::class, SortCalendarModule::class])
interface SortCalendarComponent{
    /**
     * Fills the fragment's injected members, so call it before the fragment uses them.
     */
    fun inject(context: SortCalendarFragment)
}
