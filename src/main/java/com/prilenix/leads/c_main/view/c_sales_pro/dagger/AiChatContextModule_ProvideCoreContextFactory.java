/*
 * Hands the AiChatFragment held by an AiChatContextModule to the dependency graph. Both get() and
 * the static provideCoreContext ask the module for it.
 */
package com.prilenix.leads.c_main.view.c_sales_pro.dagger;

import com.prilenix.leads.c_main.view.c_sales_pro.AiChatFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AiChatContextModule_ProvideCoreContextFactory implements Factory<AiChatFragment> {
  private final AiChatContextModule module;

  public AiChatContextModule_ProvideCoreContextFactory(AiChatContextModule module) {
    this.module = module;
  }

  @Override
  public AiChatFragment get() {
    return provideCoreContext(module);
  }

  public static AiChatContextModule_ProvideCoreContextFactory create(AiChatContextModule module) {
    return new AiChatContextModule_ProvideCoreContextFactory(module);
  }

  /**
   * Usable without a factory instance; a null result from the module makes
   * checkNotNullFromProvides throw NullPointerException.
   */
  public static AiChatFragment provideCoreContext(AiChatContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoreContext());
  }
}
