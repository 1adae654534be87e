/*
 * Adapts SalesMessageModule.provideView to a Factory. It holds providers for the fragment and the
 * model and resolves both on each get before asking the module for the view. The component wraps
 * it in DoubleCheck, so one view serves both the fragment and the presenter.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.dagger;

import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.SalesMessageFragment;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.core.SalesMessageModel;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.core.SalesMessageView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SalesMessageModule_ProvideViewFactory implements Factory<SalesMessageView> {
  private final SalesMessageModule module;

  private final Provider<SalesMessageFragment> contextProvider;

  private final Provider<SalesMessageModel> modelProvider;

  public SalesMessageModule_ProvideViewFactory(SalesMessageModule module, Provider<SalesMessageFragment> contextProvider, Provider<SalesMessageModel> modelProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public SalesMessageView get() {
    // The fragment is fetched before the model. Building the model also needs the fragment, which
    // the component's cached provider returns unchanged.
    return provideView(module, contextProvider.get(), modelProvider.get());
  }

  public static SalesMessageModule_ProvideViewFactory create(SalesMessageModule module, Provider<SalesMessageFragment> contextProvider, Provider<SalesMessageModel> modelProvider) {
    return new SalesMessageModule_ProvideViewFactory(module, contextProvider, modelProvider);
  }

  public static SalesMessageView provideView(SalesMessageModule instance, SalesMessageFragment context, SalesMessageModel model) {
    // checkNotNullFromProvides converts a null view from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideView(context, model));
  }
}
