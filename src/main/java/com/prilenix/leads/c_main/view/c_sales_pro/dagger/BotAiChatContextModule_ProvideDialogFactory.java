/*
 * Supplies the RxDialog that a BotAiChatContextModule provides. get() forwards to the static
 * provideDialog, which asks the module.
 */
package com.prilenix.leads.c_main.view.c_sales_pro.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

public final class BotAiChatContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final BotAiChatContextModule module;

  public BotAiChatContextModule_ProvideDialogFactory(BotAiChatContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static BotAiChatContextModule_ProvideDialogFactory create(BotAiChatContextModule module) {
    return new BotAiChatContextModule_ProvideDialogFactory(module);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module's provideDialog returns
   * null.
   */
  public static RxDialog provideDialog(BotAiChatContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDialog());
  }
}
