/*
 * Builds a SharedSocial2LeadModel by resolving the API service holder, the fragment and
 * RxSharedPreferences from their providers and passing them to the module's provideModel. The
 * factory keeps only providers, so these are resolved at each get() rather than at construction.
 * The module's result is checked for null.
 */
package com.prilenix.leads.a_share_activity.SharedSocial2Lead.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.a_share_activity.SharedSocial2Lead.SharedSocial2LeadFragment;
import com.prilenix.leads.a_share_activity.SharedSocial2Lead.core.SharedSocial2LeadModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SharedSocial2LeadModule_ProvideModelFactory implements Factory<SharedSocial2LeadModel> {
  private final SharedSocial2LeadModule module;

  private final Provider<APIServiceHolder> apiServiceHolderProvider;

  // The fragment from this provider is passed to the module as the model's context argument.
  private final Provider<SharedSocial2LeadFragment> contextProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public SharedSocial2LeadModule_ProvideModelFactory(SharedSocial2LeadModule module,
      Provider<APIServiceHolder> apiServiceHolderProvider,
      Provider<SharedSocial2LeadFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.apiServiceHolderProvider = apiServiceHolderProvider;
    this.contextProvider = contextProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override
  public SharedSocial2LeadModel get() {
    // Providers are read in argument order: API holder, fragment, preferences. Each get() here
    // means a new module call, and in the component the DoubleCheck wrapper makes that happen
    // once.
    return provideModel(module, apiServiceHolderProvider.get(), contextProvider.get(), rxSharedPreferencesProvider.get());
  }

  public static SharedSocial2LeadModule_ProvideModelFactory create(SharedSocial2LeadModule module,
      Provider<APIServiceHolder> apiServiceHolderProvider,
      Provider<SharedSocial2LeadFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new SharedSocial2LeadModule_ProvideModelFactory(module, apiServiceHolderProvider, contextProvider, rxSharedPreferencesProvider);
  }

  // Throws if module.provideModel returns null, so a model obtained here is never null.
  public static SharedSocial2LeadModel provideModel(SharedSocial2LeadModule module,
      APIServiceHolder apiServiceHolder, SharedSocial2LeadFragment context,
      RxSharedPreferences rxSharedPreferences) {
    return Preconditions.checkNotNullFromProvides(module.provideModel(apiServiceHolder, context, rxSharedPreferences));
  }
}
