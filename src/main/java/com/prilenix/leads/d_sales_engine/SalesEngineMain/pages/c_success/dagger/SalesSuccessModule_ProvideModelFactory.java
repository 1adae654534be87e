/*
 * Builds a SalesSuccessModel by calling the module's provideModel with an Api, the screen's
 * fragment and RxSharedPreferences, each taken from a provider. The providers are only stored at
 * construction and read on each get, so the factory can exist before those objects do. A null
 * result from the module throws instead of being passed on.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.c_success.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.c_success.SalesSuccessFragment;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.c_success.core.SalesSuccessModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SalesSuccessModule_ProvideModelFactory implements Factory<SalesSuccessModel> {
  private final SalesSuccessModule module;

  private final Provider<Api> apiProvider;

  private final Provider<SalesSuccessFragment> contextProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public SalesSuccessModule_ProvideModelFactory(SalesSuccessModule module,
      Provider<Api> apiProvider, Provider<SalesSuccessFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.contextProvider = contextProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override
  public SalesSuccessModel get() {
    // Every get() pulls fresh values from all three providers; the single model instance comes
    // from the component's DoubleCheck wrapper, not from this factory.
    return provideModel(module, apiProvider.get(), contextProvider.get(), rxSharedPreferencesProvider.get());
  }

  public static SalesSuccessModule_ProvideModelFactory create(SalesSuccessModule module,
      Provider<Api> apiProvider, Provider<SalesSuccessFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new SalesSuccessModule_ProvideModelFactory(module, apiProvider, contextProvider, rxSharedPreferencesProvider);
  }

  /**
   * The static form lets a caller that already holds the arguments build a model without a factory
   * instance, with the same null check.
   */
  public static SalesSuccessModel provideModel(SalesSuccessModule instance, Api api,
      SalesSuccessFragment context, RxSharedPreferences rxSharedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideModel(api, context, rxSharedPreferences));
  }
}
