/*
 * Exposes the context module's provideDialog as a Factory for the component to wrap in
 * DoubleCheck. Each get calls the module anew and throws NullPointerException if it returns null.
 */
package com.prilenix.leads.c_main.view.c_sales_ai.view.message.view.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

public final class SalesAITextContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final SalesAITextContextModule module;

  public SalesAITextContextModule_ProvideDialogFactory(SalesAITextContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static SalesAITextContextModule_ProvideDialogFactory create(
      SalesAITextContextModule module) {
    return new SalesAITextContextModule_ProvideDialogFactory(module);
  }

  /**
   * Static entry point usable without a factory instance.
   */
  public static RxDialog provideDialog(SalesAITextContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDialog());
  }
}
