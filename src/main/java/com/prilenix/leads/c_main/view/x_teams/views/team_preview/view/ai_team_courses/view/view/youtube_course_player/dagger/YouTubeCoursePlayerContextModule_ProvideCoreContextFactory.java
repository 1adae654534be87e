/*
 * Supplies the YouTubeCoursePlayerFragment held by the context module. Each get asks the module
 * again, and DaggerYouTubeCoursePlayerComponent wraps this factory in DoubleCheck to cache the
 * result.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.youtube_course_player.dagger;

import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.youtube_course_player.YouTubeCoursePlayerFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class YouTubeCoursePlayerContextModule_ProvideCoreContextFactory implements Factory<YouTubeCoursePlayerFragment> {
  private final YouTubeCoursePlayerContextModule module;

  public YouTubeCoursePlayerContextModule_ProvideCoreContextFactory(
      YouTubeCoursePlayerContextModule module) {
    this.module = module;
  }

  @Override
  public YouTubeCoursePlayerFragment get() {
    return provideCoreContext(module);
  }

  public static YouTubeCoursePlayerContextModule_ProvideCoreContextFactory create(
      YouTubeCoursePlayerContextModule module) {
    return new YouTubeCoursePlayerContextModule_ProvideCoreContextFactory(module);
  }

  public static YouTubeCoursePlayerFragment provideCoreContext(YouTubeCoursePlayerContextModule module) {
    // A null fragment from the module raises NullPointerException here, so the model and view
    // factories never receive null.
    return Preconditions.checkNotNullFromProvides(module.provideCoreContext());
  }
}
