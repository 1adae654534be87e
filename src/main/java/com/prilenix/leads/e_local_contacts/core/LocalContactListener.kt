/*
 * Callbacks for editing a local contact, replacing an updated one, toggling its checked state and
 * attaching search listeners to a text field.
 */
package com.prilenix.leads.e_local_contacts.core

import android.widget.EditText

import com.prilenix.leads._base_leadsy.retrofit.model.contacts.LocalContact

interface LocalContactListener {
    fun startEditContact(contactId: String?)
    fun updateLocalContact(localContact: LocalContact)
    fun setContactCheckState(contactId: String?, isChecked: Boolean)
    fun initSearchContactListeners(searchView: EditText)
}
