/*
 * Supplies the RxDialog from a TeamPreviewPagerContextModule and rejects null. The component wraps
 * this factory in DoubleCheck, so the fragment's mDialog is the one instance the module returned
 * first.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

public final class TeamPreviewPagerContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final TeamPreviewPagerContextModule module;

  public TeamPreviewPagerContextModule_ProvideDialogFactory(
      TeamPreviewPagerContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static TeamPreviewPagerContextModule_ProvideDialogFactory create(
      TeamPreviewPagerContextModule module) {
    return new TeamPreviewPagerContextModule_ProvideDialogFactory(module);
  }

  public static RxDialog provideDialog(TeamPreviewPagerContextModule module) {
    // A null dialog from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideDialog());
  }
}
