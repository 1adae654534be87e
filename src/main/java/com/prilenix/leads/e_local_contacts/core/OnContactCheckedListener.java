/*
 * Callbacks that update a LocalContact, start editing a contact by id, and set a contact's checked
 * state by id.
 */
package com.prilenix.leads.e_local_contacts.core;

import com.prilenix.leads._base_leadsy.retrofit.model.contacts.LocalContact;

public interface OnContactCheckedListener {
    void updateLocalContact(LocalContact localContact);

    void startEditContact(String contactId);

    void setContactCheckState(String contactId,boolean isChecked);
}
