/*
 * Supplies the RxDialog from NewMessageContextModule, calling the module on each get() and failing
 * on null. The component memoizes it, so the fragment's mDialog is the module's first result.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.new_message.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

public final class NewMessageContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final NewMessageContextModule module;

  public NewMessageContextModule_ProvideDialogFactory(NewMessageContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static NewMessageContextModule_ProvideDialogFactory create(NewMessageContextModule module) {
    return new NewMessageContextModule_ProvideDialogFactory(module);
  }

  /**
   * Callable without a factory instance, and the null check still applies.
   */
  public static RxDialog provideDialog(NewMessageContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDialog());
  }
}
