/*
 * Creates the SharedSocialAIActivityModel by passing the activity, API, preferences and API holder
 * to SharedSocialAIActivityModule.provideModel. The dependencies are stored as providers and
 * resolved only inside get, so constructing the factory creates nothing, and each get pulls
 * current values from all four providers. The static provideModel lets a caller that already holds
 * instances skip the providers.
 */
package com.prilenix.leads.a_share_activity.SharedSocialAI.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.a_share_activity.SharedSocialAI.TranslucentSharedSocialAIActivity;
import com.prilenix.leads.a_share_activity.SharedSocialAI.core.SharedSocialAIActivityModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedSocialAIActivityModule_ProvideModelFactory implements Factory<SharedSocialAIActivityModel> {
  private final SharedSocialAIActivityModule module;

  /**
   * Whether these providers return shared or fresh objects depends on the caller; the component
   * passes a memoized context provider and non-caching AppComponent adapters.
   */
  private final Provider<TranslucentSharedSocialAIActivity> contextProvider;

  private final Provider<Api> apiProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private final Provider<APIServiceHolder> apiHolderProvider;

  public SharedSocialAIActivityModule_ProvideModelFactory(SharedSocialAIActivityModule module,
      Provider<TranslucentSharedSocialAIActivity> contextProvider, Provider<Api> apiProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider,
      Provider<APIServiceHolder> apiHolderProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
    this.apiHolderProvider = apiHolderProvider;
  }

  @Override
  public SharedSocialAIActivityModel get() {
    // Arguments are resolved left to right (context, API, preferences, API holder), matching the
    // module method's parameter order; an exception from any provider stops model creation.
    return provideModel(module, contextProvider.get(), apiProvider.get(), rxSharedPreferencesProvider.get(), apiHolderProvider.get());
  }

  public static SharedSocialAIActivityModule_ProvideModelFactory create(
      SharedSocialAIActivityModule module,
      Provider<TranslucentSharedSocialAIActivity> contextProvider, Provider<Api> apiProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider,
      Provider<APIServiceHolder> apiHolderProvider) {
    return new SharedSocialAIActivityModule_ProvideModelFactory(module, contextProvider, apiProvider, rxSharedPreferencesProvider, apiHolderProvider);
  }

  public static SharedSocialAIActivityModel provideModel(SharedSocialAIActivityModule instance,
      TranslucentSharedSocialAIActivity context, Api api,
      RxSharedPreferences rxSharedPreferences, APIServiceHolder apiHolder) {
    // A null model from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideModel(context, api, rxSharedPreferences, apiHolder));
  }
}
