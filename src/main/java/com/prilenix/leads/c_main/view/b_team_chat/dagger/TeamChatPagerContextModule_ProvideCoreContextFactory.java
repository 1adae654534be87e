/*
 * Wraps TeamChatPagerContextModule.provideCoreContext as a Factory, so the component can ask for
 * the fragment through a Provider.
 */
package com.prilenix.leads.c_main.view.b_team_chat.dagger;

import com.prilenix.leads.c_main.view.b_team_chat.TeamChatPagerFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TeamChatPagerContextModule_ProvideCoreContextFactory implements Factory<TeamChatPagerFragment> {
  private final TeamChatPagerContextModule module;

  public TeamChatPagerContextModule_ProvideCoreContextFactory(
      TeamChatPagerContextModule module) {
    this.module = module;
  }

  @Override
  public TeamChatPagerFragment get() {
    // Caches nothing and calls the module on each get; the component adds memoization by wrapping
    // this factory in DoubleCheck.
    return provideCoreContext(module);
  }

  public static TeamChatPagerContextModule_ProvideCoreContextFactory create(
      TeamChatPagerContextModule module) {
    return new TeamChatPagerContextModule_ProvideCoreContextFactory(module);
  }

  public static TeamChatPagerFragment provideCoreContext(TeamChatPagerContextModule instance) {
    // Throws if the module holds a null fragment, so a module built with null fails here rather
    // than at first use.
    return Preconditions.checkNotNull(instance.provideCoreContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
