/*
 * Supplies the RxDialog that a TeamCourseContextModule builds, either through get() or through the
 * static provideDialog call.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

public final class TeamCourseContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final TeamCourseContextModule module;

  public TeamCourseContextModule_ProvideDialogFactory(TeamCourseContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static TeamCourseContextModule_ProvideDialogFactory create(
      TeamCourseContextModule module) {
    return new TeamCourseContextModule_ProvideDialogFactory(module);
  }

  /**
   * A null result from the module throws NullPointerException. The component wraps this factory in
   * DoubleCheck, so the dialog is made once per component.
   */
  public static RxDialog provideDialog(TeamCourseContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDialog());
  }
}
