/*
 * Callbacks a contacts list uses to open a contact's details, refresh all contacts, bind search
 * events as a Disposable, and load more.
 */
package com.prilenix.leads.c_main.view.a_contacts.list_menu;

import com.prilenix.leads._base_leadsy.retrofit.model.contacts.Contact;

import io.reactivex.disposables.Disposable;

public abstract interface ContactsStateListener
{

    void showContactDetails(Contact contact);

    void showContactDetails(String s);

    void refreshAllContacts(boolean verifyAllContacts);

    Disposable setSearchEventListener();

    void onLoadMore();
}
