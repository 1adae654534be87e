/*
 * Builds a SalesFinishModel through SalesFinishModule.provideModel from an Api, the
 * SalesFinishFragment and RxSharedPreferences. The constructor only stores the module and the
 * providers. get resolves all three providers in argument order and passes the values to the
 * static provideModel, which rejects a null result.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.e_finish.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.e_finish.SalesFinishFragment;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.e_finish.core.SalesFinishModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SalesFinishModule_ProvideModelFactory implements Factory<SalesFinishModel> {
  private final SalesFinishModule module;

  private final Provider<Api> apiProvider;

  private final Provider<SalesFinishFragment> contextProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  /**
   * Providers are kept rather than values, so nothing is resolved until get, and a failing
   * provider fails only then.
   */
  public SalesFinishModule_ProvideModelFactory(SalesFinishModule module,
      Provider<Api> apiProvider, Provider<SalesFinishFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.contextProvider = contextProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  /**
   * Each call asks every provider again and calls provideModel anew. Reuse comes only from a
   * caching wrapper such as the DoubleCheck in DaggerSalesFinishComponent.
   */
  @Override
  public SalesFinishModel get() {
    return provideModel(module, apiProvider.get(), contextProvider.get(), rxSharedPreferencesProvider.get());
  }

  public static SalesFinishModule_ProvideModelFactory create(SalesFinishModule module,
      Provider<Api> apiProvider, Provider<SalesFinishFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new SalesFinishModule_ProvideModelFactory(module, apiProvider, contextProvider, rxSharedPreferencesProvider);
  }

  public static SalesFinishModel provideModel(SalesFinishModule instance, Api api,
      SalesFinishFragment context, RxSharedPreferences rxSharedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideModel(api, context, rxSharedPreferences));
  }
}
