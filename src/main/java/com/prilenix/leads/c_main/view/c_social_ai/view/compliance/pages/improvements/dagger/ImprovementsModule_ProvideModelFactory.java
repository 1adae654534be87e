/*
 * Creates the improvements model by passing the API service, the fragment as context, and reactive
 * shared preferences to the improvements module. get() resolves all three providers on each call
 * and forwards them, while the static provideModel accepts objects the caller already holds.
 * Neither stores the result, so repeated calls each ask the module again unless the caller wraps
 * this factory in a cache.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.improvements.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.improvements.ImprovementsFragment;
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.improvements.core.ImprovementsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImprovementsModule_ProvideModelFactory implements Factory<ImprovementsModel> {
  private final ImprovementsModule module;

  private final Provider<Api> apiProvider;

  private final Provider<ImprovementsFragment> contextProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public ImprovementsModule_ProvideModelFactory(ImprovementsModule module, Provider<Api> apiProvider,
      Provider<ImprovementsFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.contextProvider = contextProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override
  public ImprovementsModel get() {
    // Java evaluates arguments left to right, so the API provider is read first; if it throws, the
    // fragment and preferences are never fetched.
    return provideModel(module, apiProvider.get(), contextProvider.get(), rxSharedPreferencesProvider.get());
  }

  public static ImprovementsModule_ProvideModelFactory create(ImprovementsModule module,
      Provider<Api> apiProvider, Provider<ImprovementsFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new ImprovementsModule_ProvideModelFactory(module, apiProvider, contextProvider, rxSharedPreferencesProvider);
  }

  public static ImprovementsModel provideModel(ImprovementsModule instance, Api api,
      ImprovementsFragment context, RxSharedPreferences rxSharedPreferences) {
    // A null model from the module throws NullPointerException here instead of reaching the view
    // or presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideModel(api, context, rxSharedPreferences));
  }
}
