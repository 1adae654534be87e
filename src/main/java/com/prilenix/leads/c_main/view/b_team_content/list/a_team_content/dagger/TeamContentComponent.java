/*
 * Declares the scoped injector for TeamContentFragment. It draws on AppComponent's exposed
 * services plus the two team-content modules, and its single method fills the fragment's fields.
 */
package com.prilenix.leads.c_main.view.b_team_content.list.a_team_content.dagger;

import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads.c_main.view.b_team_content.list.a_team_content.TeamContentFragment;

import dagger.Component;

@TeamContentScope
@Component(
  dependencies = AppComponent.class,
  modules = {TeamContentContextModule.class, TeamContentModule.class}
)
public interface TeamContentComponent {
  void inject(TeamContentFragment teamContentFragment);
}
