/*
 * Declares the component for the team content pager: it draws on AppComponent and both team
 * content pager modules, and inject fills the fragment's injected fields.
 */
package com.prilenix.leads.c_main.view.b_team_content.dagger;

import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads.c_main.view.b_team_content.TeamContentPagerFragment;

import dagger.Component;

@Component(
        dependencies = AppComponent.class,
        modules = { TeamContentPagerContextModule.class, TeamContentPagerModule.class })

public interface TeamContentPagerComponent {
    void inject(TeamContentPagerFragment fragment);
}
