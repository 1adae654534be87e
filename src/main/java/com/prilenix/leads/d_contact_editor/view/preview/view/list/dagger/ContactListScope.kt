/*
 * Defines a Dagger scope annotation for the contact list, and inside it an int-def that limits
 * list actions to add (0) or delete (1).
 */
package com.prilenix.leads.d_contact_editor.view.preview.view.list.dagger

import androidx.annotation.IntDef
import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class ContactListScope {
    @IntDef(
        ContactListAction.ADD_TO_LIST,
        ContactListAction.DELETE_FROM_LIST
    )
    @Retention(AnnotationRetention.SOURCE)
    annotation class ContactListAction {

        companion object {
            const val ADD_TO_LIST = 0
            const val DELETE_FROM_LIST = 1
        }
    }
}
