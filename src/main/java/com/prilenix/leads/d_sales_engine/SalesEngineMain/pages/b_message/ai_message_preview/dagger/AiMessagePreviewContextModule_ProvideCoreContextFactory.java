/*
 * Adapts the context module's provideCoreContext to Dagger's Factory interface, so the component
 * can request the fragment through get.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message_preview.dagger;

import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message_preview.AiMessagePreviewFragment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AiMessagePreviewContextModule_ProvideCoreContextFactory implements Factory<AiMessagePreviewFragment> {
  private final AiMessagePreviewContextModule module;

  /**
   * Holds the module rather than its result, so each get calls the module again unless a caller
   * caches the value.
   */
  public AiMessagePreviewContextModule_ProvideCoreContextFactory(AiMessagePreviewContextModule module) {
    this.module = module;
  }

  @Override
  public AiMessagePreviewFragment get() {
    return provideCoreContext(module);
  }

  public static AiMessagePreviewContextModule_ProvideCoreContextFactory create(AiMessagePreviewContextModule module) {
    return new AiMessagePreviewContextModule_ProvideCoreContextFactory(module);
  }

  /**
   * Static so the value can be produced without a factory instance; checkNotNullFromProvides
   * throws NullPointerException if the module returns null.
   */
  public static AiMessagePreviewFragment provideCoreContext(AiMessagePreviewContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoreContext());
  }
}
