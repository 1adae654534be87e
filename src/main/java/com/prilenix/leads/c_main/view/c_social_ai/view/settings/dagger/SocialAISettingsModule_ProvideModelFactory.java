/*
 * Builds a SocialAISettingsModel by calling the settings module's provideModel with an API service
 * holder, the settings fragment as context and reactive shared preferences. get() pulls a fresh
 * value from each of the three dependency providers at call time and passes them to the static
 * provideModel, which rejects a null model with a NullPointerException. The factory keeps no
 * instance itself, so each get() asks the module for a new model unless the caller memoizes it.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.settings.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.c_main.view.c_social_ai.view.settings.SocialAISettingsFragment;
import com.prilenix.leads.c_main.view.c_social_ai.view.settings.core.SocialAISettingsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SocialAISettingsModule_ProvideModelFactory implements Factory<SocialAISettingsModel> {
  private final SocialAISettingsModule module;

  private final Provider<APIServiceHolder> apiServiceHolderProvider;

  private final Provider<SocialAISettingsFragment> contextProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public SocialAISettingsModule_ProvideModelFactory(SocialAISettingsModule module,
      Provider<APIServiceHolder> apiServiceHolderProvider,
      Provider<SocialAISettingsFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.apiServiceHolderProvider = apiServiceHolderProvider;
    this.contextProvider = contextProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override
  public SocialAISettingsModel get() {
    // The arguments are evaluated left to right, so the API holder is resolved first. In the
    // settings component, a failing AppComponent lookup therefore surfaces before the fragment
    // context is requested.
    return provideModel(module, apiServiceHolderProvider.get(), contextProvider.get(), rxSharedPreferencesProvider.get());
  }

  public static SocialAISettingsModule_ProvideModelFactory create(SocialAISettingsModule module,
      Provider<APIServiceHolder> apiServiceHolderProvider,
      Provider<SocialAISettingsFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new SocialAISettingsModule_ProvideModelFactory(module, apiServiceHolderProvider, contextProvider, rxSharedPreferencesProvider);
  }

  public static SocialAISettingsModel provideModel(SocialAISettingsModule instance,
      APIServiceHolder apiServiceHolder, SocialAISettingsFragment coreContext,
      RxSharedPreferences rxSharedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideModel(apiServiceHolder, coreContext, rxSharedPreferences));
  }
}
