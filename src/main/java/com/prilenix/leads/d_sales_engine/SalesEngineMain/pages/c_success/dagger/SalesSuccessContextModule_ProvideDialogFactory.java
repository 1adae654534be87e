/*
 * Supplies the RxDialog held by a SalesSuccessContextModule through the static provideDialog,
 * which throws if the module returns null. Each get asks the module again; the component's
 * DoubleCheck wrapper keeps the dialog to one instance.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.c_success.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

public final class SalesSuccessContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final SalesSuccessContextModule module;

  public SalesSuccessContextModule_ProvideDialogFactory(SalesSuccessContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static SalesSuccessContextModule_ProvideDialogFactory create(
      SalesSuccessContextModule module) {
    return new SalesSuccessContextModule_ProvideDialogFactory(module);
  }

  public static RxDialog provideDialog(SalesSuccessContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDialog());
  }
}
