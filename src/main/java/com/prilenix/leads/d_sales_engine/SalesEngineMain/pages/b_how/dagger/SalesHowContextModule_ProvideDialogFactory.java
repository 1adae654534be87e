/*
 * Exposes the RxDialog from a SalesHowContextModule as a Factory. get delegates to the static
 * provideDialog, which asks the module on every call and throws when the module returns null.
 * Callers that need one shared dialog must cache it, as DaggerSalesHowComponent does with
 * DoubleCheck.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_how.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

public final class SalesHowContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final SalesHowContextModule module;

  public SalesHowContextModule_ProvideDialogFactory(SalesHowContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static SalesHowContextModule_ProvideDialogFactory create(SalesHowContextModule module) {
    return new SalesHowContextModule_ProvideDialogFactory(module);
  }

  public static RxDialog provideDialog(SalesHowContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDialog());
  }
}
