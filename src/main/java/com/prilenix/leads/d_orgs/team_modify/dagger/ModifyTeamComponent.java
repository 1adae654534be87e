/*
 * Declares the team-modification component, scoped by ModifyTeamScope and built from two modules
 * plus AppComponent, whose only entry point fills a ModifyTeamFragment's view, presenter and
 * dialog.
 */
package com.prilenix.leads.d_orgs.team_modify.dagger;

import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads.d_orgs.team_modify.ModifyTeamFragment;

import dagger.Component;

@ModifyTeamScope
@Component(modules = {
        ModifyTeamContextModule.class,
        ModifyTeamModule.class
}, dependencies = AppComponent.class)
public interface ModifyTeamComponent {

    void inject(ModifyTeamFragment modifyTeamFragment);
}
