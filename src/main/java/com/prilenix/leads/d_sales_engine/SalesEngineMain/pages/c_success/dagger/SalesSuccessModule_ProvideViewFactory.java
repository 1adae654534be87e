/*
 * Builds a SalesSuccessView from the fragment and model by calling the module's provideView, and
 * throws if it returns null. The fragment and model are pulled from their providers on each get;
 * in the component both are memoized, so repeated calls reuse one fragment and one model.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.c_success.dagger;

import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.c_success.SalesSuccessFragment;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.c_success.core.SalesSuccessModel;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.c_success.core.SalesSuccessView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SalesSuccessModule_ProvideViewFactory implements Factory<SalesSuccessView> {
  private final SalesSuccessModule module;

  private final Provider<SalesSuccessFragment> contextProvider;

  private final Provider<SalesSuccessModel> modelProvider;

  public SalesSuccessModule_ProvideViewFactory(SalesSuccessModule module,
      Provider<SalesSuccessFragment> contextProvider, Provider<SalesSuccessModel> modelProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public SalesSuccessView get() {
    // Reading the model provider can trigger the model's construction, which in turn reads the
    // same fragment provider again.
    return provideView(module, contextProvider.get(), modelProvider.get());
  }

  public static SalesSuccessModule_ProvideViewFactory create(SalesSuccessModule module,
      Provider<SalesSuccessFragment> contextProvider, Provider<SalesSuccessModel> modelProvider) {
    return new SalesSuccessModule_ProvideViewFactory(module, contextProvider, modelProvider);
  }

  public static SalesSuccessView provideView(SalesSuccessModule instance,
      SalesSuccessFragment context, SalesSuccessModel model) {
    return Preconditions.checkNotNullFromProvides(instance.provideView(context, model));
  }
}
