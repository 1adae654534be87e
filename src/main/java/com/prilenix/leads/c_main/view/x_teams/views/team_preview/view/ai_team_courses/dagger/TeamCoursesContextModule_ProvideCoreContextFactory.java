/*
 * Supplies the TeamCoursesFragment that TeamCoursesContextModule returns. The factory keeps no
 * result, so get calls the module every time, and caching comes only from the DoubleCheck wrapper
 * in the component.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.dagger;

import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.TeamCoursesFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TeamCoursesContextModule_ProvideCoreContextFactory implements Factory<TeamCoursesFragment> {
  private final TeamCoursesContextModule module;

  public TeamCoursesContextModule_ProvideCoreContextFactory(TeamCoursesContextModule module) {
    this.module = module;
  }

  @Override
  public TeamCoursesFragment get() {
    return provideCoreContext(module);
  }

  public static TeamCoursesContextModule_ProvideCoreContextFactory create(
      TeamCoursesContextModule module) {
    return new TeamCoursesContextModule_ProvideCoreContextFactory(module);
  }

  /**
   * Throws NullPointerException if provideCoreContext returns null, so dependents never receive a
   * null fragment.
   */
  public static TeamCoursesFragment provideCoreContext(TeamCoursesContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoreContext());
  }
}
