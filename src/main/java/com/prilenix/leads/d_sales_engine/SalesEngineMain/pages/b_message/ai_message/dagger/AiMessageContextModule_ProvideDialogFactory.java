/*
 * Exposes the RxDialog from AiMessageContextModule.provideDialog() as a Factory. Each get() asks
 * the module again, so any caching has to come from a wrapper such as DoubleCheck. A null dialog
 * from the module fails in checkNotNullFromProvides.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

@SuppressWarnings("WeakerAccess")
public final class AiMessageContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final AiMessageContextModule module;

  public AiMessageContextModule_ProvideDialogFactory(AiMessageContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static AiMessageContextModule_ProvideDialogFactory create(AiMessageContextModule module) {
    return new AiMessageContextModule_ProvideDialogFactory(module);
  }

  public static RxDialog provideDialog(AiMessageContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDialog());
  }
}
