/*
 * Declares the Dagger component for the team screen, scoped with TeamScope, built from two modules
 * plus AppComponent, and able to inject a TeamFragment.
 */
package com.prilenix.leads.d_orgs.team.dagger;

import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads.d_orgs.team.TeamFragment;

import dagger.Component;

@TeamScope
@Component(
    dependencies = AppComponent.class,
    modules = {
        TeamContextModule.class,
        TeamModule.class
    }
)
public interface TeamComponent {
    public void inject(TeamFragment teamFragment);//inject to teamFragment




}
