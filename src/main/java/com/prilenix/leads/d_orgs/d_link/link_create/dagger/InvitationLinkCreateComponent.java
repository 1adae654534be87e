/*
 * Declares the injector for InvitationLinkCreateFragment, combining AppComponent's app-wide
 * objects with the two screen modules; inject sets the fragment's view, presenter and dialog.
 */
package com.prilenix.leads.d_orgs.d_link.link_create.dagger;

import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads.d_orgs.d_link.link_create.InvitationLinkCreateFragment;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = {InvitationLinkCreateContextModule.class, InvitationLinkCreateModule.class})
public interface InvitationLinkCreateComponent {

    void inject(InvitationLinkCreateFragment fragment);
}
