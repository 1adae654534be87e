/*
 * Dagger component for the note screen: it takes shared bindings from AppComponent and combines
 * the context module and the note module, so that inject fills a ContactNoteFragment's fields.
 */
package com.prilenix.leads.d_contact_editor.view.preview.view.note.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.d_contact_editor.view.preview.view.note.ContactNoteFragment

import dagger.Component

@ContactNoteScope
@Component(dependencies =
 arrayOf(AppComponent::class),
 modules = arrayOf(ContactNoteContextModule::class,
                            ContactNoteModule::class))
interface ContactNoteComponent {
    fun inject(context: ContactNoteFragment)
}
