/*
 * An abstract model base whose translate helper hands back the very list it receives, with no
 * contacts changed, added or removed.
 */
package com.prilenix.leads._base_leadsy.view

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.Contact

abstract class TranslateModel(activity: RxAppCompatActivity?, rxSharedPreferences: RxSharedPreferences?) : BaseModel(activity, rxSharedPreferences) {
    protected fun translate(contacts: List<Contact>): List<Contact> {
        return contacts
    }
}
