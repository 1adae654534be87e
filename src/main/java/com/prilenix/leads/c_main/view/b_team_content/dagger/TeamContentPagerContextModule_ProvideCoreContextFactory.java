/*
 * Exposes the context module's fragment as a Factory. get() delegates to the static
 * provideCoreContext, which can also be called without a factory instance. The factory caches
 * nothing; any caching comes from wrapping it in DoubleCheck, as the component does.
 */
package com.prilenix.leads.c_main.view.b_team_content.dagger;

import com.prilenix.leads.c_main.view.b_team_content.TeamContentPagerFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TeamContentPagerContextModule_ProvideCoreContextFactory
    implements Factory<TeamContentPagerFragment> {
  private final TeamContentPagerContextModule module;

  public TeamContentPagerContextModule_ProvideCoreContextFactory(
      TeamContentPagerContextModule module) {
    this.module = module;
  }

  @Override
  public TeamContentPagerFragment get() {
    return provideCoreContext(module);
  }

  public static TeamContentPagerContextModule_ProvideCoreContextFactory create(
      TeamContentPagerContextModule module) {
    return new TeamContentPagerContextModule_ProvideCoreContextFactory(module);
  }

  /**
   * Throws NullPointerException with the given message when the module was constructed with a null
   * fragment.
   */
  public static TeamContentPagerFragment provideCoreContext(TeamContentPagerContextModule instance) {
    return Preconditions.checkNotNull(
        instance.provideCoreContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
