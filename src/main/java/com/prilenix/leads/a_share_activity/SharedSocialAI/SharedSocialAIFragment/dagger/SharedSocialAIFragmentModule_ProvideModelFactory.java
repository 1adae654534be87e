/*
 * Obtains the SharedSocialAIFragmentModel from the fragment module's provideModel by passing it
 * the API service holder, the fragment instance and the reactive preferences. The three
 * dependencies are held as providers and resolved only when get runs, so creating the factory
 * triggers no work. The static provideModel accepts ready values for callers that already hold
 * them.
 */
package com.prilenix.leads.a_share_activity.SharedSocialAI.SharedSocialAIFragment.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.a_share_activity.SharedSocialAI.SharedSocialAIFragment.SharedSocialAIFragment;
import com.prilenix.leads.a_share_activity.SharedSocialAI.SharedSocialAIFragment.core.SharedSocialAIFragmentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedSocialAIFragmentModule_ProvideModelFactory implements Factory<SharedSocialAIFragmentModel> {
  private final SharedSocialAIFragmentModule module;

  private final Provider<APIServiceHolder> apiServiceHolderProvider;

  private final Provider<SharedSocialAIFragment> contextProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public SharedSocialAIFragmentModule_ProvideModelFactory(SharedSocialAIFragmentModule module,
      Provider<APIServiceHolder> apiServiceHolderProvider,
      Provider<SharedSocialAIFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.apiServiceHolderProvider = apiServiceHolderProvider;
    this.contextProvider = contextProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override
  public SharedSocialAIFragmentModel get() {
    // Each get resolves all three dependencies in argument order and asks the module again. A
    // single model per component comes only from the DoubleCheck wrapper the component places
    // around this factory.
    return provideModel(module, apiServiceHolderProvider.get(), contextProvider.get(), rxSharedPreferencesProvider.get());
  }

  public static SharedSocialAIFragmentModule_ProvideModelFactory create(
      SharedSocialAIFragmentModule module, Provider<APIServiceHolder> apiServiceHolderProvider,
      Provider<SharedSocialAIFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new SharedSocialAIFragmentModule_ProvideModelFactory(module, apiServiceHolderProvider, contextProvider, rxSharedPreferencesProvider);
  }

  public static SharedSocialAIFragmentModel provideModel(SharedSocialAIFragmentModule instance,
      APIServiceHolder apiServiceHolder, SharedSocialAIFragment context,
      RxSharedPreferences rxSharedPreferences) {
    // A null model from the module becomes a NullPointerException here instead of reaching the
    // presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideModel(apiServiceHolder, context, rxSharedPreferences));
  }
}
