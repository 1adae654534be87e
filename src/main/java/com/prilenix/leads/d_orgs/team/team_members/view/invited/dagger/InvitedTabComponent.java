/*
 * Declares the component contract: it draws on the context and tab modules plus the services
 * exported by AppComponent, and offers only field injection into InvitedTabFragment.
 */
package com.prilenix.leads.d_orgs.team.team_members.view.invited.dagger;

import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads.d_orgs.team.team_members.view.invited.InvitedTabFragment;

import dagger.Component;

@Component(modules = {InvitedTabContextModule.class, InvitedTabModule.class}, dependencies = AppComponent.class)
public interface InvitedTabComponent {
    void inject(InvitedTabFragment invitedTabFragment);
}
