/*
 * Builds a SalesHowView by passing the SalesHowFragment and a SalesHowModel to
 * SalesHowModule.provideView. Both inputs are resolved from their Providers only when get runs. A
 * null result from the module throws.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_how.dagger;

import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_how.SalesHowFragment;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_how.core.SalesHowModel;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_how.core.SalesHowView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SalesHowModule_ProvideViewFactory implements Factory<SalesHowView> {
  private final SalesHowModule module;

  private final Provider<SalesHowFragment> contextProvider;

  private final Provider<SalesHowModel> modelProvider;

  public SalesHowModule_ProvideViewFactory(SalesHowModule module,
      Provider<SalesHowFragment> contextProvider, Provider<SalesHowModel> modelProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public SalesHowView get() {
    // The fragment is fetched before the model. If the model provider is uncached, each get also
    // yields a new model behind the new view.
    return provideView(module, contextProvider.get(), modelProvider.get());
  }

  public static SalesHowModule_ProvideViewFactory create(SalesHowModule module,
      Provider<SalesHowFragment> contextProvider, Provider<SalesHowModel> modelProvider) {
    return new SalesHowModule_ProvideViewFactory(module, contextProvider, modelProvider);
  }

  public static SalesHowView provideView(SalesHowModule instance, SalesHowFragment context,
      SalesHowModel model) {
    return Preconditions.checkNotNullFromProvides(instance.provideView(context, model));
  }
}
