/*
 * Supplies the RxDialog from MainContextModule. get delegates to the static provideDialog, which
 * calls the module on every invocation and turns a null result into a NullPointerException. Reuse
 * of one dialog comes from the component's DoubleCheck wrapper, not from this factory.
 */
package com.prilenix.leads.c_main.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

public final class MainContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final MainContextModule module;

  public MainContextModule_ProvideDialogFactory(MainContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static MainContextModule_ProvideDialogFactory create(MainContextModule module) {
    return new MainContextModule_ProvideDialogFactory(module);
  }

  public static RxDialog provideDialog(MainContextModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideDialog());
  }
}
