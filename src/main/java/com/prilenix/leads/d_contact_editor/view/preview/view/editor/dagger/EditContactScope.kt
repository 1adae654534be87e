/*
 * Declares a Dagger scope annotation kept in class files (BINARY retention); its companion object
 * also carries four string key constants.
 */
package com.prilenix.leads.d_contact_editor.view.preview.view.editor.dagger

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class EditContactScope {
    companion object {
        const val START_EDIT_CONTACT = "START_EDIT_CONTACT"
        const val CONTACT_ID = "CONTACT_ID"
        const val TAG_EDITOR_VALUE_ERROR = "TAG_EDITOR_VALUE_ERROR"
        const val CONTACT_SEARCH_MESSAGE = "CONTACT_SEARCH_MESSAGE"
    }
}
