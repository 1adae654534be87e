/*
 * Builds a SocialDialogModel by passing an API service holder, the dialog fragment and
 * RxSharedPreferences to SocialDialogModule.provideModel. The constructor only stores the three
 * providers and fetches nothing. Values are first read in get(), so this factory can be created
 * before those values exist. The static provideModel makes the same call with concrete values and
 * applies the same null check.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.transparentDialog.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.c_main.view.c_social_ai.view.transparentDialog.SocialDialogFragment;
import com.prilenix.leads.c_main.view.c_social_ai.view.transparentDialog.core.SocialDialogModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SocialDialogModule_ProvideModelFactory implements Factory<SocialDialogModel> {
  private final SocialDialogModule module;

  private final Provider<APIServiceHolder> apiServiceHolderProvider;

  private final Provider<SocialDialogFragment> contextProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public SocialDialogModule_ProvideModelFactory(SocialDialogModule module,
      Provider<APIServiceHolder> apiServiceHolderProvider,
      Provider<SocialDialogFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.apiServiceHolderProvider = apiServiceHolderProvider;
    this.contextProvider = contextProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override
  public SocialDialogModel get() {
    // Arguments are evaluated left to right: the API holder, then the fragment, then the
    // preferences. An exception from one provider means the later providers are never asked.
    return provideModel(module, apiServiceHolderProvider.get(), contextProvider.get(), rxSharedPreferencesProvider.get());
  }

  public static SocialDialogModule_ProvideModelFactory create(SocialDialogModule module,
      Provider<APIServiceHolder> apiServiceHolderProvider,
      Provider<SocialDialogFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new SocialDialogModule_ProvideModelFactory(module, apiServiceHolderProvider, contextProvider, rxSharedPreferencesProvider);
  }

  public static SocialDialogModel provideModel(SocialDialogModule module,
      APIServiceHolder apiServiceHolder, SocialDialogFragment context,
      RxSharedPreferences rxSharedPreferences) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // consumers can treat the model as non-null.
    return Preconditions.checkNotNullFromProvides(module.provideModel(apiServiceHolder, context, rxSharedPreferences));
  }
}
