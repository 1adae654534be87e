/*
 * Wraps ktContextModule.provideDialog as a Factory of RxDialog; get() and the static provideDialog
 * share the same module call.
 */
package com.prilenix.leads.x_Test.fragment.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

public final class ktContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final ktContextModule module;

  public ktContextModule_ProvideDialogFactory(ktContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static ktContextModule_ProvideDialogFactory create(ktContextModule module) {
    return new ktContextModule_ProvideDialogFactory(module);
  }

  public static RxDialog provideDialog(ktContextModule instance) {
    // Each call asks the module anew, and a null dialog fails through the precondition check.
    return Preconditions.checkNotNullFromProvides(instance.provideDialog());
  }
}
