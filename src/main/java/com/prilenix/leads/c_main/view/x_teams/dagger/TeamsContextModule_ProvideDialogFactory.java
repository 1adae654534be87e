/*
 * Adapts TeamsContextModule.provideDialog to a Factory of RxDialog. Both get and the static
 * provideDialog end in the module call, and a null return raises an error instead of being
 * injected into the fragment.
 */
package com.prilenix.leads.c_main.view.x_teams.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

@SuppressWarnings("all")
public final class TeamsContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final TeamsContextModule module;

  public TeamsContextModule_ProvideDialogFactory(TeamsContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static TeamsContextModule_ProvideDialogFactory create(TeamsContextModule module) {
    return new TeamsContextModule_ProvideDialogFactory(module);
  }

  public static RxDialog provideDialog(TeamsContextModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideDialog());
  }
}
