/*
 * Adapts LandingsFragmentModule.provideModel() to a Factory that pulls its three inputs from
 * providers at call time. The component passes its API, cached fragment and preferences providers,
 * and wraps this factory in DoubleCheck so the model is built once.
 */
package com.prilenix.leads.c_main.view.c_landing.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.c_main.view.c_landing.LandingsFragment;
import com.prilenix.leads.c_main.view.c_landing.core.LandingsFragmentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LandingsFragmentModule_ProvideModelFactory implements Factory<LandingsFragmentModel> {
  private final LandingsFragmentModule module;

  private final Provider<Api> apiProvider;

  private final Provider<LandingsFragment> contextProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public LandingsFragmentModule_ProvideModelFactory(LandingsFragmentModule module,
      Provider<Api> apiProvider, Provider<LandingsFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.contextProvider = contextProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override
  public LandingsFragmentModel get() {
    // Providers are read anew on every get(). Arguments follow the module method's order of API,
    // fragment, preferences, which differs from the model constructor's order of fragment, API,
    // preferences used inside the module.
    return provideModel(module, apiProvider.get(), contextProvider.get(), rxSharedPreferencesProvider.get());
  }

  public static LandingsFragmentModule_ProvideModelFactory create(LandingsFragmentModule module,
      Provider<Api> apiProvider, Provider<LandingsFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new LandingsFragmentModule_ProvideModelFactory(module, apiProvider, contextProvider, rxSharedPreferencesProvider);
  }

  public static LandingsFragmentModel provideModel(LandingsFragmentModule instance, Api mApi,
      LandingsFragment mContext, RxSharedPreferences mPreferences) {
    // A null model from the module throws NullPointerException here, before the view or presenter
    // can receive it.
    return Preconditions.checkNotNull(instance.provideModel(mApi, mContext, mPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
