/*
 * Builds a SalesHowModel by handing an Api, the SalesHowFragment and RxSharedPreferences to
 * SalesHowModule.provideModel. The three dependencies are held as Providers and resolved only when
 * get runs, so constructing the factory creates nothing. A null result from the module raises an
 * exception rather than being returned.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_how.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_how.SalesHowFragment;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_how.core.SalesHowModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SalesHowModule_ProvideModelFactory implements Factory<SalesHowModel> {
  private final SalesHowModule module;

  private final Provider<Api> apiProvider;

  private final Provider<SalesHowFragment> contextProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public SalesHowModule_ProvideModelFactory(SalesHowModule module, Provider<Api> apiProvider,
      Provider<SalesHowFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.contextProvider = contextProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override
  public SalesHowModel get() {
    // Dependencies are pulled in the order api, context, preferences. Each get calls every
    // provider once and asks the module for a new model, unless the caller caches this factory.
    return provideModel(module, apiProvider.get(), contextProvider.get(), rxSharedPreferencesProvider.get());
  }

  public static SalesHowModule_ProvideModelFactory create(SalesHowModule module,
      Provider<Api> apiProvider, Provider<SalesHowFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new SalesHowModule_ProvideModelFactory(module, apiProvider, contextProvider, rxSharedPreferencesProvider);
  }

  /**
   * The static form lets a caller that already holds the three values build a model without a
   * factory instance.
   */
  public static SalesHowModel provideModel(SalesHowModule instance, Api api,
      SalesHowFragment context, RxSharedPreferences rxSharedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideModel(api, context, rxSharedPreferences));
  }
}
