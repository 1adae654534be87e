/*
 * Dagger factory for SuggestedModel. On each get it resolves an Api, the SuggestedFragment and
 * RxSharedPreferences from its providers and passes them to SuggestedModule.provideModel.
 * DaggerSuggestedComponent places it inside DoubleCheck, so the model is built once per component
 * and later requests reuse it.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.suggested.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.suggested.SuggestedFragment;
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.suggested.core.SuggestedModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SuggestedModule_ProvideModelFactory implements Factory<SuggestedModel> {
  private final SuggestedModule module;

  private final Provider<Api> apiProvider;

  private final Provider<SuggestedFragment> contextProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public SuggestedModule_ProvideModelFactory(SuggestedModule module, Provider<Api> apiProvider, Provider<SuggestedFragment> contextProvider, Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.contextProvider = contextProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override
  public SuggestedModel get() {
    // The providers are asked in argument order: api, then context, then preferences. The context
    // provider is itself cached, so repeated gets see the same fragment.
    return provideModel(module, apiProvider.get(), contextProvider.get(), rxSharedPreferencesProvider.get());
  }

  public static SuggestedModule_ProvideModelFactory create(SuggestedModule module, Provider<Api> apiProvider, Provider<SuggestedFragment> contextProvider, Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new SuggestedModule_ProvideModelFactory(module, apiProvider, contextProvider, rxSharedPreferencesProvider);
  }

  /**
   * Throws a NullPointerException if the module returns null, so the view and presenter factories
   * never receive a null model from here.
   */
  public static SuggestedModel provideModel(SuggestedModule instance, Api api, SuggestedFragment context, RxSharedPreferences rxSharedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideModel(api, context, rxSharedPreferences));
  }
}
