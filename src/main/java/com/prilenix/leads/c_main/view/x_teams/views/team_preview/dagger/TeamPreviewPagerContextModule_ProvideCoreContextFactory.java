/*
 * Hands the fragment held by a TeamPreviewPagerContextModule to the object graph and rejects null.
 * get delegates to the static provideCoreContext. The component wraps this factory in DoubleCheck,
 * so it asks the module only once per component.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.dagger;

import com.prilenix.leads.c_main.view.x_teams.views.team_preview.TeamPreviewPagerFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TeamPreviewPagerContextModule_ProvideCoreContextFactory implements Factory<TeamPreviewPagerFragment> {
  private final TeamPreviewPagerContextModule module;

  public TeamPreviewPagerContextModule_ProvideCoreContextFactory(
      TeamPreviewPagerContextModule module) {
    this.module = module;
  }

  @Override
  public TeamPreviewPagerFragment get() {
    return provideCoreContext(module);
  }

  public static TeamPreviewPagerContextModule_ProvideCoreContextFactory create(
      TeamPreviewPagerContextModule module) {
    return new TeamPreviewPagerContextModule_ProvideCoreContextFactory(module);
  }

  public static TeamPreviewPagerFragment provideCoreContext(TeamPreviewPagerContextModule module) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(module.provideCoreContext());
  }
}
