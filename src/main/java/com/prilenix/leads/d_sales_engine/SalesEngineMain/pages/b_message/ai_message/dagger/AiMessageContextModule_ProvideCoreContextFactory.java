/*
 * Supplies the AiMessageFragment held by an AiMessageContextModule as a Factory that a component
 * can wrap in a provider. Both get() and the static provideCoreContext go through the module's
 * provideCoreContext(). If that method returns null, checkNotNullFromProvides throws instead of
 * passing the null on.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message.dagger;

import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message.AiMessageFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("WeakerAccess")
public final class AiMessageContextModule_ProvideCoreContextFactory implements Factory<AiMessageFragment> {
  private final AiMessageContextModule module;

  public AiMessageContextModule_ProvideCoreContextFactory(AiMessageContextModule module) {
    this.module = module;
  }

  @Override
  public AiMessageFragment get() {
    return provideCoreContext(module);
  }

  public static AiMessageContextModule_ProvideCoreContextFactory create(AiMessageContextModule module) {
    return new AiMessageContextModule_ProvideCoreContextFactory(module);
  }

  public static AiMessageFragment provideCoreContext(AiMessageContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoreContext());
  }
}
