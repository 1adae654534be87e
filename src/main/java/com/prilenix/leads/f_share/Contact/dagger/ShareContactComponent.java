/*
 * Declares the share-contact component, which is scoped to ShareContactScope and fed by
 * AppComponent and two modules. Its one entry point injects a ShareContactFragment.
 */
package com.prilenix.leads.f_share.Contact.dagger;

import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads.f_share.Contact.ShareContactFragment;

import dagger.Component;

@ShareContactScope
@Component(dependencies = AppComponent.class, modules = {ShareContactContextModule.class, ShareContactModule.class})
public interface ShareContactComponent {
    void inject(ShareContactFragment fragment);
}
