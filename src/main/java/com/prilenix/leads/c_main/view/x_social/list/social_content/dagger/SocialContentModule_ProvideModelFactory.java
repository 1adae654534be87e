/*
 * Produces a SocialContentModel by passing the API service, the owning fragment, reactive shared
 * preferences and an API service holder to SocialContentModule.provideModel. Providers are stored
 * rather than values, so the four dependencies are resolved only when get runs, and each get
 * builds a new model unless the caller caches it.
 */
package com.prilenix.leads.c_main.view.x_social.list.social_content.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.c_main.view.x_social.list.social_content.SocialContentFragment;
import com.prilenix.leads.c_main.view.x_social.list.social_content.core.SocialContentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SocialContentModule_ProvideModelFactory implements Factory<SocialContentModel> {
  private final SocialContentModule module;

  /**
   * Each provider field pairs with one provideModel argument; the constructor only stores them and
   * requests nothing.
   */
  private final Provider<Api> apiProvider;

  private final Provider<SocialContentFragment> contextProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private final Provider<APIServiceHolder> apiHolderProvider;

  public SocialContentModule_ProvideModelFactory(SocialContentModule module,
      Provider<Api> apiProvider, Provider<SocialContentFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider,
      Provider<APIServiceHolder> apiHolderProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.contextProvider = contextProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
    this.apiHolderProvider = apiHolderProvider;
  }

  /**
   * Providers are queried in argument order: api, fragment, preferences, then holder. An exception
   * from one stops the rest from being requested.
   */
  @Override
  public SocialContentModel get() {
    return provideModel(module, apiProvider.get(), contextProvider.get(), rxSharedPreferencesProvider.get(), apiHolderProvider.get());
  }

  public static SocialContentModule_ProvideModelFactory create(SocialContentModule module,
      Provider<Api> apiProvider, Provider<SocialContentFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider,
      Provider<APIServiceHolder> apiHolderProvider) {
    return new SocialContentModule_ProvideModelFactory(module, apiProvider, contextProvider, rxSharedPreferencesProvider, apiHolderProvider);
  }

  /**
   * checkNotNullFromProvides turns a null from the module into an exception, so a null model never
   * reaches the view or presenter factories.
   */
  public static SocialContentModel provideModel(SocialContentModule module, Api api,
      SocialContentFragment fragment, RxSharedPreferences rxSharedPreferences,
      APIServiceHolder apiServiceHolder) {
    return Preconditions.checkNotNullFromProvides(module.provideModel(api, fragment, rxSharedPreferences, apiServiceHolder));
  }
}
