/*
 * Builds a ShareSocialModel by pulling the fragment, RxSharedPreferences and Api from their
 * providers and passing them to the module's provideModel. The component passes in the cached
 * fragment provider, plus AppComponent-backed providers for the other two, which re-query the
 * AppComponent on each get.
 */
package com.prilenix.leads.f_share.Social.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.f_share.Social.ShareSocialFragment;
import com.prilenix.leads.f_share.Social.core.ShareSocialModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShareSocialModule_ProvideModelFactory implements Factory<ShareSocialModel> {
  private final ShareSocialModule module;

  private final Provider<ShareSocialFragment> contextProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private final Provider<Api> apiProvider;

  public ShareSocialModule_ProvideModelFactory(ShareSocialModule module,
      Provider<ShareSocialFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider, Provider<Api> apiProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public ShareSocialModel get() {
    // The three providers are resolved in argument order (fragment, preferences, API) on every
    // get. Without outer caching, each call therefore runs the module's provideModel again and
    // repeats the AppComponent lookups.
    return provideModel(module, contextProvider.get(), rxSharedPreferencesProvider.get(), apiProvider.get());
  }

  public static ShareSocialModule_ProvideModelFactory create(ShareSocialModule module,
      Provider<ShareSocialFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider, Provider<Api> apiProvider) {
    return new ShareSocialModule_ProvideModelFactory(module, contextProvider, rxSharedPreferencesProvider, apiProvider);
  }

  public static ShareSocialModel provideModel(ShareSocialModule instance,
      ShareSocialFragment context, RxSharedPreferences rxSharedPreferences, Api api) {
    // A null model from the module becomes a NullPointerException here instead of a null field
    // found later.
    return Preconditions.checkNotNullFromProvides(instance.provideModel(context, rxSharedPreferences, api));
  }
}
