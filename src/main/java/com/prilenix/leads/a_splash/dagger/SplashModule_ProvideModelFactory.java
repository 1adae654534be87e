/*
 * Builds a SplashModel by pulling a context, an Api, RxSharedPreferences and an APIServiceHolder
 * from their providers and passing them to SplashModule.provideModel. The providers are stored at
 * construction and read only inside get, so each get fetches all four again. Whether those are
 * shared objects depends on the providers: DaggerSplashComponent passes a cached context provider
 * but uncached parent-component ones.
 */
package com.prilenix.leads.a_splash.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.a_splash.SplashActivity;
import com.prilenix.leads.a_splash.core.SplashModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashModule_ProvideModelFactory implements Factory<SplashModel> {
  private final SplashModule module;

  private final Provider<SplashActivity> contextProvider;

  private final Provider<Api> apiProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private final Provider<APIServiceHolder> apiHolderProvider;

  public SplashModule_ProvideModelFactory(SplashModule module,
      Provider<SplashActivity> contextProvider, Provider<Api> apiProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider,
      Provider<APIServiceHolder> apiHolderProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
    this.apiHolderProvider = apiHolderProvider;
  }

  @Override
  public SplashModel get() {
    // The arguments are evaluated left to right, so the context is resolved first. If a provider
    // throws, construction stops before the later providers are asked.
    return provideModel(module, contextProvider.get(), apiProvider.get(), rxSharedPreferencesProvider.get(), apiHolderProvider.get());
  }

  public static SplashModule_ProvideModelFactory create(SplashModule module,
      Provider<SplashActivity> contextProvider, Provider<Api> apiProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider,
      Provider<APIServiceHolder> apiHolderProvider) {
    return new SplashModule_ProvideModelFactory(module, contextProvider, apiProvider, rxSharedPreferencesProvider, apiHolderProvider);
  }

  public static SplashModel provideModel(SplashModule instance, SplashActivity context, Api api,
      RxSharedPreferences rxSharedPreferences, APIServiceHolder apiHolder) {
    // provideModel lets a caller that already holds the four values build a model without
    // providers, and the null check still applies.
    return Preconditions.checkNotNullFromProvides(instance.provideModel(context, api, rxSharedPreferences, apiHolder));
  }
}
