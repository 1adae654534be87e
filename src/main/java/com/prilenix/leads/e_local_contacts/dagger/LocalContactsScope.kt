/*
 * Declares a Dagger scope annotation and, nested in it, two source-only IntDef annotations whose
 * constants name the contact send action and the bulk check state of the contact list.
 */
package com.prilenix.leads.e_local_contacts.dagger

import androidx.annotation.IntDef
import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class LocalContactsScope {

    @Retention(AnnotationRetention.SOURCE)
    @IntDef(
        ContactSendID.ADD_TO_UPLINE_APP,
        ContactSendID.INVITE_TO_UPLINE_APP,
        ContactSendID.INVITE_TO_ORGANIZATION
    )
    annotation class ContactSendID {
        companion object {
            const val ADD_TO_UPLINE_APP = 0
            const val INVITE_TO_UPLINE_APP = 1
            const val INVITE_TO_ORGANIZATION = 2
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    @IntDef(
        LocalContactsCheckState.EMPTY_CHECK,
        LocalContactsCheckState.ALL_CHECKED,
        LocalContactsCheckState.ALL_UNCHECKED
    )
    annotation class LocalContactsCheckState {
        companion object {
            /**
             * EMPTY_CHECK means no bulk state is in force, so the adapter shows each contact's own
             * isChecked flag; the other two values override that flag when rows are bound.
             */
            const val EMPTY_CHECK = -1
            const val ALL_CHECKED = 0
            const val ALL_UNCHECKED = 1
        }
    }

}
