/*
 * Builds the SocialAIFragmentModel from three dependencies: the API service holder, the fragment
 * and reactive shared preferences. It passes them to the module's provideModel. The factory holds
 * providers rather than values, so nothing is resolved until get() runs.
 */
package com.prilenix.leads.c_main.view.c_social_ai.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.c_main.view.c_social_ai.SocialAIFragment;
import com.prilenix.leads.c_main.view.c_social_ai.core.SocialAIFragmentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SocialAIFragmentModule_ProvideModelFactory implements Factory<SocialAIFragmentModel> {
  private final SocialAIFragmentModule module;

  private final Provider<APIServiceHolder> apiServiceHolderProvider;

  private final Provider<SocialAIFragment> contextProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public SocialAIFragmentModule_ProvideModelFactory(SocialAIFragmentModule module,
      Provider<APIServiceHolder> apiServiceHolderProvider,
      Provider<SocialAIFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.apiServiceHolderProvider = apiServiceHolderProvider;
    this.contextProvider = contextProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override
  public SocialAIFragmentModel get() {
    // Each get() resolves all three providers and asks the module for a new model; the component
    // wraps this factory in DoubleCheck, so there it runs once.
    return provideModel(module, apiServiceHolderProvider.get(), contextProvider.get(), rxSharedPreferencesProvider.get());
  }

  public static SocialAIFragmentModule_ProvideModelFactory create(SocialAIFragmentModule module,
      Provider<APIServiceHolder> apiServiceHolderProvider,
      Provider<SocialAIFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new SocialAIFragmentModule_ProvideModelFactory(module, apiServiceHolderProvider, contextProvider, rxSharedPreferencesProvider);
  }

  public static SocialAIFragmentModel provideModel(SocialAIFragmentModule instance,
      APIServiceHolder apiServiceHolder, SocialAIFragment context,
      RxSharedPreferences rxSharedPreferences) {
    // A null model from the module becomes a NullPointerException here, so the presenter factory
    // never receives a null model.
    return Preconditions.checkNotNullFromProvides(instance.provideModel(apiServiceHolder, context, rxSharedPreferences));
  }
}
