/*
 * Turns the context module's provideDialog method into a Factory for RxDialog. get() and the
 * static provideDialog both call the module and throw a NullPointerException if it returns null.
 * No instance is kept here; the component's DoubleCheck wrapper makes the dialog a single shared
 * instance.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SalesEngineMainContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final SalesEngineMainContextModule module;

  public SalesEngineMainContextModule_ProvideDialogFactory(SalesEngineMainContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static SalesEngineMainContextModule_ProvideDialogFactory create(
      SalesEngineMainContextModule module) {
    return new SalesEngineMainContextModule_ProvideDialogFactory(module);
  }

  public static RxDialog provideDialog(SalesEngineMainContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDialog());
  }
}
