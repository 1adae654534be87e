/*
 * Declares a Dagger scope annotation and, nested in it, source-retained integer IDs that tell the
 * before-date picker from the after-date picker.
 */
package com.prilenix.leads.d_contact_editor.view.sort.dagger

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class SortContactsScope {
    @Retention(AnnotationRetention.SOURCE)
    annotation class ContactDatePickerID {
        companion object {
            const val BEFORE_DATE = 0
            const val AFTER_DATE = 1
        }
    }
}
