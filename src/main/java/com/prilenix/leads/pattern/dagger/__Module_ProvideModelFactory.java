/*
 * Builds a __Model from three inputs: an Api, the __Fragment context and RxSharedPreferences. It
 * resolves each provider and hands the values to __Module.provideModel. A component builds it
 * through create and may wrap it for caching. The static provideModel serves callers that already
 * hold the three values.
 */
package com.prilenix.leads.pattern.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.pattern.__Fragment;
import com.prilenix.leads.pattern.core.__Model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class __Module_ProvideModelFactory implements Factory<__Model> {
  private final __Module module;

  private final Provider<Api> apiProvider;

  private final Provider<__Fragment> contextProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public __Module_ProvideModelFactory(__Module module, Provider<Api> apiProvider,
      Provider<__Fragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.contextProvider = contextProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override
  public __Model get() {
    // Providers are resolved left to right in argument order: api, context, then preferences. If
    // any of them throws, the module is never called.
    return provideModel(module, apiProvider.get(), contextProvider.get(), rxSharedPreferencesProvider.get());
  }

  public static __Module_ProvideModelFactory create(__Module module,
      Provider<Api> apiProvider, Provider<__Fragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new __Module_ProvideModelFactory(module, apiProvider, contextProvider, rxSharedPreferencesProvider);
  }

  public static __Model provideModel(__Module instance, Api apiService,
      __Fragment context, RxSharedPreferences rxSharedPreferences) {
    // If the module returns null, checkNotNullFromProvides throws instead of handing out a missing
    // model.
    return Preconditions.checkNotNullFromProvides(instance.provideModel(apiService, context, rxSharedPreferences));
  }
}
