/*
 * Builds an OriginalModel by resolving an Api, the OriginalFragment context and
 * RxSharedPreferences and passing them to OriginalModule.provideModel. The instance get method
 * resolves these dependencies through providers on each call. The static provideModel takes values
 * that are already resolved, so a caller that holds them can skip the providers.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.original.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.original.OriginalFragment;
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.original.core.OriginalModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OriginalModule_ProvideModelFactory implements Factory<OriginalModel> {
  private final OriginalModule module;

  private final Provider<Api> apiProvider;

  private final Provider<OriginalFragment> contextProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public OriginalModule_ProvideModelFactory(OriginalModule module, Provider<Api> apiProvider,
      Provider<OriginalFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.contextProvider = contextProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override
  public OriginalModel get() {
    // Dependencies are resolved in argument order, so the fragment context is obtained before the
    // preferences. Each get builds a new model unless the caller caches the factory, as
    // DaggerOriginalComponent does with DoubleCheck.
    return provideModel(module, apiProvider.get(), contextProvider.get(), rxSharedPreferencesProvider.get());
  }

  public static OriginalModule_ProvideModelFactory create(OriginalModule module,
      Provider<Api> apiProvider, Provider<OriginalFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new OriginalModule_ProvideModelFactory(module, apiProvider, contextProvider, rxSharedPreferencesProvider);
  }

  public static OriginalModel provideModel(OriginalModule instance, Api api,
      OriginalFragment context, RxSharedPreferences rxSharedPreferences) {
    // A null model from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideModel(api, context, rxSharedPreferences));
  }
}
