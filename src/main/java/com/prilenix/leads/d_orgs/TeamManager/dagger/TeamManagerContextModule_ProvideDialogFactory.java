/*
 * Adapts TeamManagerContextModule.provideDialog to a Factory. Each get() calls the module again,
 * and the component's DoubleCheck wrapper makes it a single shared dialog.
 */
package com.prilenix.leads.d_orgs.TeamManager.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

public final class TeamManagerContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final TeamManagerContextModule module;

  public TeamManagerContextModule_ProvideDialogFactory(TeamManagerContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static TeamManagerContextModule_ProvideDialogFactory create(
      TeamManagerContextModule module) {
    return new TeamManagerContextModule_ProvideDialogFactory(module);
  }

  public static RxDialog provideDialog(TeamManagerContextModule instance) {
    // Throws NullPointerException if the module returns null, so the fragment's mDialog is never
    // injected as null.
    return Preconditions.checkNotNullFromProvides(instance.provideDialog());
  }
}
