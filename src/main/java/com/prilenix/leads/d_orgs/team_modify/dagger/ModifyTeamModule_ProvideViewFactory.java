/*
 * Provider for ModifyTeamView that reads the fragment from its provider on each get() and asks
 * ModifyTeamModule to build the view. A null view is rejected.
 */
package com.prilenix.leads.d_orgs.team_modify.dagger;

import com.prilenix.leads.d_orgs.team_modify.ModifyTeamFragment;
import com.prilenix.leads.d_orgs.team_modify.core.ModifyTeamView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModifyTeamModule_ProvideViewFactory
    implements Factory<ModifyTeamView> {
  private final ModifyTeamModule module;

  private final Provider<ModifyTeamFragment> contextProvider;

  public ModifyTeamModule_ProvideViewFactory(
      ModifyTeamModule module, Provider<ModifyTeamFragment> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ModifyTeamView get() {
    return provideView(module, contextProvider.get());
  }

  public static ModifyTeamModule_ProvideViewFactory create(
      ModifyTeamModule module, Provider<ModifyTeamFragment> contextProvider) {
    return new ModifyTeamModule_ProvideViewFactory(module, contextProvider);
  }

  /**
   * The module call creates a new view per invocation; only the component's DoubleCheck makes it a
   * single instance.
   */
  public static ModifyTeamView provideView(ModifyTeamModule module, ModifyTeamFragment fragment) {
    return Preconditions.checkNotNull(
        module.provideView(fragment),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
