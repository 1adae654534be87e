/*
 * Scope annotation for the note component; its companion also holds three integer constants, 0 to
 * 2, named for create, update and delete.
 */
package com.prilenix.leads.d_contact_editor.view.preview.view.note.dagger

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class ContactNoteScope {
    companion object {
        const val CREATE_CONTACT_NOTE = 0
        const val UPDATE_CONTACT_NOTE = 1
        const val DELETE_CONTACT_NOTE = 2
    }
}
