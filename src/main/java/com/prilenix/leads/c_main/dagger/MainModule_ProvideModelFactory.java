/*
 * Produces a MainModel by resolving four dependency providers and passing the results to
 * MainModule.provideModel. Providers are stored unresolved, so nothing is fetched until get runs.
 * Each get resolves all four in argument order and asks the module again, which leaves reuse to
 * the caller's DoubleCheck wrapper. In this component the context provider is cached, while the
 * Api, preferences and holder providers go back to AppComponent on every call.
 */
package com.prilenix.leads.c_main.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.c_main.MainActivity;
import com.prilenix.leads.c_main.core.MainModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideModelFactory implements Factory<MainModel> {
  private final MainModule module;

  private final Provider<MainActivity> contextProvider;

  private final Provider<Api> apiProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private final Provider<APIServiceHolder> apiHolderProvider;

  public MainModule_ProvideModelFactory(MainModule module,
      Provider<MainActivity> contextProvider, Provider<Api> apiProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider,
      Provider<APIServiceHolder> apiHolderProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
    this.apiHolderProvider = apiHolderProvider;
  }

  /**
   * If any provider throws, no model is built. The activity context is resolved first, so its
   * failure surfaces before any AppComponent call is made.
   */
  @Override
  public MainModel get() {
    return provideModel(module, contextProvider.get(), apiProvider.get(), rxSharedPreferencesProvider.get(), apiHolderProvider.get());
  }

  public static MainModule_ProvideModelFactory create(MainModule module,
      Provider<MainActivity> contextProvider, Provider<Api> apiProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider,
      Provider<APIServiceHolder> apiHolderProvider) {
    return new MainModule_ProvideModelFactory(module, contextProvider, apiProvider, rxSharedPreferencesProvider, apiHolderProvider);
  }

  /**
   * Static, so the module call can be made without a factory instance. A null from the module
   * becomes a NullPointerException instead of a null model reaching the view and presenter.
   */
  public static MainModel provideModel(MainModule module, MainActivity context, Api api,
      RxSharedPreferences rxSharedPreferences, APIServiceHolder apiHolder) {
    return Preconditions.checkNotNullFromProvides(module.provideModel(context, api, rxSharedPreferences, apiHolder));
  }
}
