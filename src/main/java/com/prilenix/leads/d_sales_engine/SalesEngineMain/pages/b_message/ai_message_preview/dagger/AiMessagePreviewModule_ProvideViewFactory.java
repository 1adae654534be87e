/*
 * Builds AiMessagePreviewView from the preview fragment and the model through the module's
 * provideView, resolving both providers only when get runs.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message_preview.dagger;

import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message_preview.AiMessagePreviewFragment;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message_preview.core.AiMessagePreviewModel;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message_preview.core.AiMessagePreviewView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AiMessagePreviewModule_ProvideViewFactory implements Factory<AiMessagePreviewView> {
  private final AiMessagePreviewModule module;

  /**
   * Both inputs come from DoubleCheck providers in the component, so the view and the presenter
   * see the same fragment and model.
   */
  private final Provider<AiMessagePreviewFragment> contextProvider;

  private final Provider<AiMessagePreviewModel> modelProvider;

  public AiMessagePreviewModule_ProvideViewFactory(AiMessagePreviewModule module, Provider<AiMessagePreviewFragment> contextProvider, Provider<AiMessagePreviewModel> modelProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public AiMessagePreviewView get() {
    return provideView(module, contextProvider.get(), modelProvider.get());
  }

  public static AiMessagePreviewModule_ProvideViewFactory create(AiMessagePreviewModule module, Provider<AiMessagePreviewFragment> contextProvider, Provider<AiMessagePreviewModel> modelProvider) {
    return new AiMessagePreviewModule_ProvideViewFactory(module, contextProvider, modelProvider);
  }

  /**
   * The static form lets callers pass ready values, and a null view from the module throws
   * NullPointerException.
   */
  public static AiMessagePreviewView provideView(AiMessagePreviewModule instance, AiMessagePreviewFragment context, AiMessagePreviewModel model) {
    return Preconditions.checkNotNullFromProvides(instance.provideView(context, model));
  }
}
