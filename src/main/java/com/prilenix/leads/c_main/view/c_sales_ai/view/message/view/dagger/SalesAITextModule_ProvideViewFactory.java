/*
 * Builds the view from the fragment and the model through SalesAITextModule.provideView, pulling
 * both from providers when get runs, and throws NullPointerException if the module returns null.
 * It keeps nothing between calls; the component's DoubleCheck wrapper is what makes the view a
 * single instance.
 */
package com.prilenix.leads.c_main.view.c_sales_ai.view.message.view.dagger;

import com.prilenix.leads.c_main.view.c_sales_ai.view.message.view.SalesAITextFragment;
import com.prilenix.leads.c_main.view.c_sales_ai.view.message.view.core.SalesAITextModel;
import com.prilenix.leads.c_main.view.c_sales_ai.view.message.view.core.SalesAITextView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SalesAITextModule_ProvideViewFactory implements Factory<SalesAITextView> {
  private final SalesAITextModule module;

  private final Provider<SalesAITextFragment> contextProvider;

  private final Provider<SalesAITextModel> modelProvider;

  public SalesAITextModule_ProvideViewFactory(SalesAITextModule module,
      Provider<SalesAITextFragment> contextProvider, Provider<SalesAITextModel> modelProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  /**
   * The fragment is fetched before the model, and the model factory itself also needs the
   * fragment, so within the component both come from the same cached fragment provider.
   */
  @Override
  public SalesAITextView get() {
    return provideView(module, contextProvider.get(), modelProvider.get());
  }

  public static SalesAITextModule_ProvideViewFactory create(SalesAITextModule module,
      Provider<SalesAITextFragment> contextProvider, Provider<SalesAITextModel> modelProvider) {
    return new SalesAITextModule_ProvideViewFactory(module, contextProvider, modelProvider);
  }

  public static SalesAITextView provideView(SalesAITextModule instance,
      SalesAITextFragment context, SalesAITextModel model) {
    return Preconditions.checkNotNullFromProvides(instance.provideView(context, model));
  }
}
