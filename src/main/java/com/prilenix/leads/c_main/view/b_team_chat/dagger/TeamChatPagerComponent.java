/*
 * Declares the injection entry point for TeamChatPagerFragment, built from the two pager modules
 * plus the objects that AppComponent exposes.
 */
package com.prilenix.leads.c_main.view.b_team_chat.dagger;

import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads.c_main.view.b_team_chat.TeamChatPagerFragment;

import dagger.Component;

@Component(
    dependencies = {AppComponent.class},
    modules = {TeamChatPagerContextModule.class, TeamChatPagerModule.class}
)
public interface TeamChatPagerComponent {
  // Fills the fragment's injectable fields, which DaggerTeamChatPagerComponent sets to the view,
  // the presenter and the dialog.
  void inject(TeamChatPagerFragment targetFragment);
}
