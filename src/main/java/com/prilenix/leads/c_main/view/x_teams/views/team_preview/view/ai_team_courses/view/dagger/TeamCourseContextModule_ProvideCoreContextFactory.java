/*
 * Supplies the TeamCourseFragment held by a TeamCourseContextModule to Dagger, either through a
 * Factory instance or through the static provideCoreContext call.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.dagger;

import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.TeamCourseFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TeamCourseContextModule_ProvideCoreContextFactory implements Factory<TeamCourseFragment> {
  private final TeamCourseContextModule module;

  public TeamCourseContextModule_ProvideCoreContextFactory(TeamCourseContextModule module) {
    this.module = module;
  }

  @Override
  public TeamCourseFragment get() {
    return provideCoreContext(module);
  }

  public static TeamCourseContextModule_ProvideCoreContextFactory create(
      TeamCourseContextModule module) {
    return new TeamCourseContextModule_ProvideCoreContextFactory(module);
  }

  /**
   * Throws NullPointerException if the module returns null. There is no caching here, so repeat
   * calls ask the module again.
   */
  public static TeamCourseFragment provideCoreContext(TeamCourseContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoreContext());
  }
}
