/*
 * Supplies the RxDialog from the context module as a Factory. Each get calls the module's
 * provideDialog again through the static helper, which turns a null result into a
 * NullPointerException. The calendar component wraps this factory in DoubleCheck, so the fragment
 * receives one dialog per component.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.d_schedule.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

public final class SalesCalendarContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final SalesCalendarContextModule module;

  public SalesCalendarContextModule_ProvideDialogFactory(SalesCalendarContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static SalesCalendarContextModule_ProvideDialogFactory create(
      SalesCalendarContextModule module) {
    return new SalesCalendarContextModule_ProvideDialogFactory(module);
  }

  public static RxDialog provideDialog(SalesCalendarContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDialog());
  }
}
