/*
 * Builds a SocialPagerModel by passing an API service holder, the SocialPagerFragment and
 * RxSharedPreferences to SocialPagerModule.provideModel. The three inputs are kept as providers
 * and read only when get runs, so each get fetches its dependencies again and calls the module
 * again. Any caching comes from the caller wrapping this factory, as DaggerSocialPagerComponent
 * does with DoubleCheck.
 */
package com.prilenix.leads.d_social_editor.social_edit.pager.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.d_social_editor.social_edit.pager.SocialPagerFragment;
import com.prilenix.leads.d_social_editor.social_edit.pager.core.SocialPagerModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SocialPagerModule_ProvideModelFactory implements Factory<SocialPagerModel> {
  private final SocialPagerModule module;

  private final Provider<APIServiceHolder> apiServiceHolderProvider;

  private final Provider<SocialPagerFragment> contextProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public SocialPagerModule_ProvideModelFactory(SocialPagerModule module,
      Provider<APIServiceHolder> apiServiceHolderProvider,
      Provider<SocialPagerFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.apiServiceHolderProvider = apiServiceHolderProvider;
    this.contextProvider = contextProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override
  public SocialPagerModel get() {
    // The providers are read in API holder, fragment, preferences order. If any of them throws,
    // for example an AppComponent-backed provider rejecting a null, provideModel is never reached.
    return provideModel(module, apiServiceHolderProvider.get(), contextProvider.get(), rxSharedPreferencesProvider.get());
  }

  public static SocialPagerModule_ProvideModelFactory create(SocialPagerModule module,
      Provider<APIServiceHolder> apiServiceHolderProvider,
      Provider<SocialPagerFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new SocialPagerModule_ProvideModelFactory(module, apiServiceHolderProvider, contextProvider, rxSharedPreferencesProvider);
  }

  public static SocialPagerModel provideModel(SocialPagerModule instance,
      APIServiceHolder apiServiceHolder, SocialPagerFragment context,
      RxSharedPreferences rxSharedPreferences) {
    // A null returned by the module's provideModel throws a NullPointerException here, so callers
    // never receive a null model.
    return Preconditions.checkNotNullFromProvides(instance.provideModel(apiServiceHolder, context, rxSharedPreferences));
  }
}
