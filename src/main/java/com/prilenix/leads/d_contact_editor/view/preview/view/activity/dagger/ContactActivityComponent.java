/*
 * Declares the injector that builds the contact preview fragment's view, presenter and dialog from
 * two modules plus objects exposed by AppComponent.
 */
package com.prilenix.leads.d_contact_editor.view.preview.view.activity.dagger;

import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads.d_contact_editor.view.preview.view.activity.ContactActivityFragment;

import dagger.Component;

@Component(dependencies = {AppComponent.class},
        modules = {ContactActivityContextModule.class, ContactActivityModule.class}
)
public interface ContactActivityComponent {
    void inject(ContactActivityFragment fragment);
}
