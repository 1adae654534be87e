/*
 * Exposes OriginalContextModule.provideDialog as a Dagger factory. get calls the module each time;
 * only the DoubleCheck wrapper in DaggerOriginalComponent makes the dialog one per component.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.original.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

public final class OriginalContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final OriginalContextModule module;

  public OriginalContextModule_ProvideDialogFactory(OriginalContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static OriginalContextModule_ProvideDialogFactory create(OriginalContextModule module) {
    return new OriginalContextModule_ProvideDialogFactory(module);
  }

  public static RxDialog provideDialog(OriginalContextModule instance) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideDialog());
  }
}
