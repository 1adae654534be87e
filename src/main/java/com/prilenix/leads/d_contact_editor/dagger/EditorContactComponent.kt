/*
 * Dagger component for the contact pages activity that combines AppComponent with the contact
 * editor modules and injects PreviewContactActivity.
 */
package com.prilenix.leads.d_contact_editor.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.d_contact_editor.PreviewContactActivity
import dagger.Component

@Component(dependencies = [AppComponent::class], modules = [EditorContactContextModule::class, EditorContactModule::class])
interface EditorContactComponent {
    fun inject(activity: PreviewContactActivity)
}
