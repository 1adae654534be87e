/*
 * Adapts SingleProspectsContextModule.provideDialog to a Dagger factory whose get asks the module
 * anew on each call. The component wraps it in DoubleCheck, so the fragment's mDialog is created
 * once per component.
 */
package com.prilenix.leads.c_main.view.c_prospects.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

public final class SingleProspectsContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final SingleProspectsContextModule module;

  public SingleProspectsContextModule_ProvideDialogFactory(SingleProspectsContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static SingleProspectsContextModule_ProvideDialogFactory create(
      SingleProspectsContextModule module) {
    return new SingleProspectsContextModule_ProvideDialogFactory(module);
  }

  public static RxDialog provideDialog(SingleProspectsContextModule instance) {
    // A null dialog fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDialog());
  }
}
