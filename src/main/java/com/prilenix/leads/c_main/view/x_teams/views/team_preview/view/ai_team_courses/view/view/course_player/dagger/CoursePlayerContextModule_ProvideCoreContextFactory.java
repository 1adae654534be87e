/*
 * Wraps CoursePlayerContextModule so the component can get the CoursePlayerFragment it supplies,
 * either as a Factory held as a Provider or through the static provideCoreContext call.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.course_player.dagger;

import com.prilenix.leads.c_main.view.e_refer.CoursePlayerFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoursePlayerContextModule_ProvideCoreContextFactory implements Factory<CoursePlayerFragment> {
  private final CoursePlayerContextModule module;

  public CoursePlayerContextModule_ProvideCoreContextFactory(CoursePlayerContextModule module) {
    this.module = module;
  }

  @Override
  public CoursePlayerFragment get() {
    return provideCoreContext(module);
  }

  public static CoursePlayerContextModule_ProvideCoreContextFactory create(
      CoursePlayerContextModule module) {
    return new CoursePlayerContextModule_ProvideCoreContextFactory(module);
  }

  /**
   * A null return from the module throws NullPointerException here, so a missing fragment fails
   * when it is requested, not later when it is used.
   */
  public static CoursePlayerFragment provideCoreContext(CoursePlayerContextModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideCoreContext());
  }
}
