/*
 * Exposes TeamChatAIContextModule.provideCoreContext as a Factory, so each get() returns the
 * TeamChatAIFragment the module gives, once it has passed a null check.
 */
package com.prilenix.leads.c_main.view.c_sales_pro.dagger;

import com.prilenix.leads.c_main.view.c_sales_pro.TeamChatAIFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TeamChatAIContextModule_ProvideCoreContextFactory implements Factory<TeamChatAIFragment> {
  private final TeamChatAIContextModule module;

  public TeamChatAIContextModule_ProvideCoreContextFactory(TeamChatAIContextModule module) {
    this.module = module;
  }

  @Override
  public TeamChatAIFragment get() {
    return provideCoreContext(module);
  }

  public static TeamChatAIContextModule_ProvideCoreContextFactory create(
      TeamChatAIContextModule module) {
    return new TeamChatAIContextModule_ProvideCoreContextFactory(module);
  }

  public static TeamChatAIFragment provideCoreContext(TeamChatAIContextModule instance) {
    // Throws NullPointerException when the module yields null. No fragment is held here, so
    // whether calls share one fragment is up to the module.
    return Preconditions.checkNotNullFromProvides(instance.provideCoreContext());
  }
}
