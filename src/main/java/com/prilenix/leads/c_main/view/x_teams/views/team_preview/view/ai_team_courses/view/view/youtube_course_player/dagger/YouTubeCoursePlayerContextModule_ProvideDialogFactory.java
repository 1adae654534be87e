/*
 * Supplies the RxDialog built by the context module and rejects a null result. Each get calls the
 * module again, so caching is left to the DoubleCheck wrapper that the component applies.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.youtube_course_player.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

public final class YouTubeCoursePlayerContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final YouTubeCoursePlayerContextModule module;

  public YouTubeCoursePlayerContextModule_ProvideDialogFactory(
      YouTubeCoursePlayerContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static YouTubeCoursePlayerContextModule_ProvideDialogFactory create(
      YouTubeCoursePlayerContextModule module) {
    return new YouTubeCoursePlayerContextModule_ProvideDialogFactory(module);
  }

  public static RxDialog provideDialog(YouTubeCoursePlayerContextModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideDialog());
  }
}
