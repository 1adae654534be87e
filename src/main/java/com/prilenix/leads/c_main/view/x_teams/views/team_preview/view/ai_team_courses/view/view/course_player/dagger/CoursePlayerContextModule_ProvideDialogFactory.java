/*
 * Exposes the RxDialog from CoursePlayerContextModule as a Factory, so DaggerCoursePlayerComponent
 * can wrap it in a caching provider and inject it into the fragment.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.course_player.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

public final class CoursePlayerContextModule_ProvideDialogFactory
    implements Factory<RxDialog> {
  private final CoursePlayerContextModule module;

  public CoursePlayerContextModule_ProvideDialogFactory(CoursePlayerContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static CoursePlayerContextModule_ProvideDialogFactory create(
      CoursePlayerContextModule module) {
    return new CoursePlayerContextModule_ProvideDialogFactory(module);
  }

  /**
   * A null dialog from the module throws NullPointerException here instead of reaching the
   * fragment.
   */
  public static RxDialog provideDialog(CoursePlayerContextModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideDialog());
  }
}
