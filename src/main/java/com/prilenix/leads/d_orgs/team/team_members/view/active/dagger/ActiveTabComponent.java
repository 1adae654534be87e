/*
 * Declares the object graph for the active team-members tab: two modules supply its objects,
 * AppComponent supplies shared services, and inject fills a fragment's fields.
 */
package com.prilenix.leads.d_orgs.team.team_members.view.active.dagger;

import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads.d_orgs.team.team_members.view.active.ActiveTabFragment;

import dagger.Component;

@Component(
        modules = {ActiveTabContextModule.class, ActiveTabModule.class},
        dependencies = AppComponent.class)
public interface ActiveTabComponent
{
    void inject(ActiveTabFragment activeTabFragment);
}
