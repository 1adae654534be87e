/*
 * Supplies the RxDialog returned by VinduardCoursePlayerContextModule.provideDialog and fails with
 * NullPointerException if the module returns null. Each get() calls the module again. The
 * component's DoubleCheck wrapper is what keeps one dialog per component, and inject places that
 * dialog in the fragment's mDialog.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.vinduard_player.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class VinduardCoursePlayerContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final VinduardCoursePlayerContextModule module;

  public VinduardCoursePlayerContextModule_ProvideDialogFactory(
      VinduardCoursePlayerContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static VinduardCoursePlayerContextModule_ProvideDialogFactory create(
      VinduardCoursePlayerContextModule module) {
    return new VinduardCoursePlayerContextModule_ProvideDialogFactory(module);
  }

  public static RxDialog provideDialog(VinduardCoursePlayerContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDialog());
  }
}
