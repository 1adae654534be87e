/*
 * Supplies the RxDialog built by ConfirmContextModule.provideDialog, turning a null result into a
 * NullPointerException; get() and the static provideDialog do the same work, the latter serving
 * callers that already hold a module.
 */
package com.prilenix.leads.b_login.view.c_confirm.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

public final class ConfirmContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final ConfirmContextModule module;

  public ConfirmContextModule_ProvideDialogFactory(ConfirmContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static ConfirmContextModule_ProvideDialogFactory create(ConfirmContextModule module) {
    return new ConfirmContextModule_ProvideDialogFactory(module);
  }

  public static RxDialog provideDialog(ConfirmContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDialog());
  }
}
