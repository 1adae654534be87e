/*
 * Hands the BotAiChatFragment held by a BotAiChatContextModule to the dependency graph. get() and
 * the static provideCoreContext both ask the module for it.
 */
package com.prilenix.leads.c_main.view.c_sales_pro.dagger;

import com.prilenix.leads.c_main.view.c_sales_pro.BotAiChatFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BotAiChatContextModule_ProvideCoreContextFactory implements Factory<BotAiChatFragment> {
  private final BotAiChatContextModule module;

  public BotAiChatContextModule_ProvideCoreContextFactory(BotAiChatContextModule module) {
    this.module = module;
  }

  @Override
  public BotAiChatFragment get() {
    return provideCoreContext(module);
  }

  public static BotAiChatContextModule_ProvideCoreContextFactory create(
      BotAiChatContextModule module) {
    return new BotAiChatContextModule_ProvideCoreContextFactory(module);
  }

  /**
   * Usable without a factory instance; checkNotNullFromProvides throws NullPointerException if the
   * module returns null.
   */
  public static BotAiChatFragment provideCoreContext(BotAiChatContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoreContext());
  }
}
