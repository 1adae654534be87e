/*
 * Builds a ktModel from an Api, the ktFragment context and RxSharedPreferences. Each provider is
 * resolved and the values are handed to ktModule.provideModel. DaggerktComponent creates it with
 * its context and AppComponent adapters and caches the result with DoubleCheck. That makes one
 * model shared by the view and presenter.
 */
package com.prilenix.leads.x_Test.fragment.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.x_Test.fragment.core.ktModel;
import com.prilenix.leads.x_Test.fragment.ktFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ktModule_ProvideModelFactory implements Factory<ktModel> {
  private final ktModule module;

  private final Provider<Api> apiProvider;

  private final Provider<ktFragment> contextProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public ktModule_ProvideModelFactory(ktModule module, Provider<Api> apiProvider,
      Provider<ktFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.contextProvider = contextProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override
  public ktModel get() {
    // Providers resolve in argument order: api, context, preferences. The Api and preferences come
    // from AppComponent adapters, so each get() here queries the parent component again.
    return provideModel(module, apiProvider.get(), contextProvider.get(), rxSharedPreferencesProvider.get());
  }

  public static ktModule_ProvideModelFactory create(ktModule module, Provider<Api> apiProvider,
      Provider<ktFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new ktModule_ProvideModelFactory(module, apiProvider, contextProvider, rxSharedPreferencesProvider);
  }

  public static ktModel provideModel(ktModule instance, Api apiService, ktFragment context,
      RxSharedPreferences rxSharedPreferences) {
    // A null model from the module becomes an exception rather than a null dependency.
    return Preconditions.checkNotNullFromProvides(instance.provideModel(apiService, context, rxSharedPreferences));
  }
}
