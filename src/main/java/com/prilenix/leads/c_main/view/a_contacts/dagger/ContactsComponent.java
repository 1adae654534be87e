/*
 * Declares the Contacts injection graph: it takes shared services from AppComponent, adds both
 * Contacts modules, and fills a ContactsFragment's fields when inject is called.
 */
package com.prilenix.leads.c_main.view.a_contacts.dagger;

import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads.c_main.view.a_contacts.ContactsFragment;

import dagger.Component;

@Component(dependencies = AppComponent.class,
        modules = {ContactsContextModule.class, ContactsModule.class })

public interface ContactsComponent {
    void inject(ContactsFragment pContactsFragment);

}
