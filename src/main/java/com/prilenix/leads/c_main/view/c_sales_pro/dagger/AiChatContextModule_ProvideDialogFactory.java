/*
 * Supplies the RxDialog that an AiChatContextModule provides. get() forwards to the static
 * provideDialog, which asks the module.
 */
package com.prilenix.leads.c_main.view.c_sales_pro.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

public final class AiChatContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final AiChatContextModule module;

  public AiChatContextModule_ProvideDialogFactory(AiChatContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static AiChatContextModule_ProvideDialogFactory create(AiChatContextModule module) {
    return new AiChatContextModule_ProvideDialogFactory(module);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module's provideDialog returns
   * null.
   */
  public static RxDialog provideDialog(AiChatContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDialog());
  }
}
