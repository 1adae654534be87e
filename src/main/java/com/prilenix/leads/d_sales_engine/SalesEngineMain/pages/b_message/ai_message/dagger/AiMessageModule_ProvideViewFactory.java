/*
 * Produces the AiMessageView from the AiMessageFragment context and the AiMessageModel through
 * AiMessageModule.provideView. Because the view needs the model, resolving the view forces the
 * model provider first. A null view from the module becomes an exception in
 * checkNotNullFromProvides.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message.dagger;

import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message.AiMessageFragment;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message.core.AiMessageModel;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message.core.AiMessageView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class AiMessageModule_ProvideViewFactory implements Factory<AiMessageView> {
  private final AiMessageModule module;

  private final Provider<AiMessageFragment> contextProvider;

  private final Provider<AiMessageModel> modelProvider;

  public AiMessageModule_ProvideViewFactory(AiMessageModule module,
      Provider<AiMessageFragment> contextProvider, Provider<AiMessageModel> modelProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public AiMessageView get() {
    // The context is fetched before the model. With the component's DoubleCheck providers, both
    // resolve to the same instances the presenter later receives.
    return provideView(module, contextProvider.get(), modelProvider.get());
  }

  public static AiMessageModule_ProvideViewFactory create(AiMessageModule module,
      Provider<AiMessageFragment> contextProvider, Provider<AiMessageModel> modelProvider) {
    return new AiMessageModule_ProvideViewFactory(module, contextProvider, modelProvider);
  }

  /**
   * Static counterpart of get() for callers that already have the fragment and the model.
   */
  public static AiMessageView provideView(AiMessageModule instance, AiMessageFragment context,
      AiMessageModel model) {
    return Preconditions.checkNotNullFromProvides(instance.provideView(context, model));
  }
}
