/*
 * Declares the injector for TeamMembersFragment, whose dependencies come from AppComponent and
 * from the two listed modules.
 */
package com.prilenix.leads.d_orgs.team.team_members.dagger;

import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads.d_orgs.team.team_members.TeamMembersFragment;

import dagger.Component;

@Component(dependencies = AppComponent.class,
        modules = {TeamMembersContextModule.class, TeamMembersModule.class})
public interface TeamMembersComponent {
    void inject(TeamMembersFragment fragment);
}
