/*
 * Adapts SalesMessageContextModule.provideDialog to a Factory, giving the component a Provider for
 * the RxDialog.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

public final class SalesMessageContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final SalesMessageContextModule module;

  public SalesMessageContextModule_ProvideDialogFactory(SalesMessageContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    // Asks the module again on every get; reuse comes only from the component's DoubleCheck
    // wrapper.
    return provideDialog(module);
  }

  public static SalesMessageContextModule_ProvideDialogFactory create(
      SalesMessageContextModule module) {
    return new SalesMessageContextModule_ProvideDialogFactory(module);
  }

  public static RxDialog provideDialog(SalesMessageContextModule instance) {
    // Rejects a null dialog with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDialog());
  }
}
