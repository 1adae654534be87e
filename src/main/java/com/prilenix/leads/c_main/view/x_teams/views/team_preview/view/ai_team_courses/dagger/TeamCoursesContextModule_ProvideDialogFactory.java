/*
 * Supplies the RxDialog from TeamCoursesContextModule. A fresh module call happens on each get,
 * and the component's DoubleCheck keeps one dialog per component.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

public final class TeamCoursesContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final TeamCoursesContextModule module;

  public TeamCoursesContextModule_ProvideDialogFactory(TeamCoursesContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static TeamCoursesContextModule_ProvideDialogFactory create(
      TeamCoursesContextModule module) {
    return new TeamCoursesContextModule_ProvideDialogFactory(module);
  }

  /**
   * A null dialog from the module is turned into a NullPointerException here.
   */
  public static RxDialog provideDialog(TeamCoursesContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDialog());
  }
}
