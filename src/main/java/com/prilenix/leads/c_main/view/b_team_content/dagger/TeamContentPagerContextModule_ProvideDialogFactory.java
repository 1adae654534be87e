/*
 * Exposes the context module's dialog with the same delegation: get() forwards to the static
 * provideDialog, which calls the module and rejects a null result. The module builds a new
 * RxDialog per call, so repeated get() calls here yield distinct dialogs.
 */
package com.prilenix.leads.c_main.view.b_team_content.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

public final class TeamContentPagerContextModule_ProvideDialogFactory
    implements Factory<RxDialog> {
  private final TeamContentPagerContextModule module;

  public TeamContentPagerContextModule_ProvideDialogFactory(
      TeamContentPagerContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static TeamContentPagerContextModule_ProvideDialogFactory create(
      TeamContentPagerContextModule module) {
    return new TeamContentPagerContextModule_ProvideDialogFactory(module);
  }

  public static RxDialog provideDialog(TeamContentPagerContextModule instance) {
    return Preconditions.checkNotNull(
        instance.provideDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
