/*
 * Exposes the module's RxDialog as a Factory that asks the module on each get(). The component
 * wraps it in DoubleCheck, so it keeps one dialog per component.
 */
package com.prilenix.leads.c_main.view.c_sales_ai.view.message.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

public final class SalesAIPagerContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final SalesAIPagerContextModule module;

  public SalesAIPagerContextModule_ProvideDialogFactory(SalesAIPagerContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static SalesAIPagerContextModule_ProvideDialogFactory create(
      SalesAIPagerContextModule module) {
    return new SalesAIPagerContextModule_ProvideDialogFactory(module);
  }

  /**
   * Throws NullPointerException if provideDialog returns null.
   */
  public static RxDialog provideDialog(SalesAIPagerContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDialog());
  }
}
