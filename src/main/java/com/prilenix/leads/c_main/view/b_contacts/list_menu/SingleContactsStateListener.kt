/*
 * Callbacks for loading more contacts, opening a contact by object or by ID, and refreshing the
 * list; only onLoadMore and the Contact overload must be implemented.
 */
package com.prilenix.leads.c_main.view.b_contacts.list_menu

import com.prilenix.leads._base_leadsy.retrofit.model.contacts.Contact

interface SingleContactsStateListener {
    fun onLoadMore()

    fun showContactDetails(contact: Contact?)
    fun showContactDetails(contactID: String?) {}
    fun refreshAllContacts(isHardReset: Boolean = false) {}
}
