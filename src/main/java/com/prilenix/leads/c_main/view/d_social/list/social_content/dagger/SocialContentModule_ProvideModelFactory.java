/*
 * Turns four providers into a SocialContentModel by resolving each one and passing the values to
 * SocialContentModule.provideModel. It holds only providers, not values, so nothing is resolved
 * until get. Whether repeated gets share an instance depends on the providers given to create and
 * on the caller, not on this class.
 */
package com.prilenix.leads.c_main.view.d_social.list.social_content.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.c_main.view.d_social.list.social_content.SocialContentFragment;
import com.prilenix.leads.c_main.view.d_social.list.social_content.core.SocialContentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SocialContentModule_ProvideModelFactory implements Factory<SocialContentModel> {
  private final SocialContentModule module;

  private final Provider<Api> apiProvider;

  private final Provider<SocialContentFragment> contextProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private final Provider<APIServiceHolder> apiServiceHolderProvider;

  public SocialContentModule_ProvideModelFactory(
      SocialContentModule module,
      Provider<Api> apiProvider,
      Provider<SocialContentFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider,
      Provider<APIServiceHolder> apiServiceHolderProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.contextProvider = contextProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
    this.apiServiceHolderProvider = apiServiceHolderProvider;
  }

  /**
   * Resolves the providers in the order api, fragment, preferences, holder, then builds one new
   * model per call. If any provider throws, no model is created.
   */
  @Override
  public SocialContentModel get() {
    return provideModel(
        module,
        apiProvider.get(),
        contextProvider.get(),
        rxSharedPreferencesProvider.get(),
        apiServiceHolderProvider.get());
  }

  /**
   * Takes providers that are already assigned; a null provider is only noticed later, when get
   * dereferences it.
   */
  public static SocialContentModule_ProvideModelFactory create(
      SocialContentModule module,
      Provider<Api> apiProvider,
      Provider<SocialContentFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider,
      Provider<APIServiceHolder> apiServiceHolderProvider) {
    return new SocialContentModule_ProvideModelFactory(
        module, apiProvider, contextProvider, rxSharedPreferencesProvider, apiServiceHolderProvider);
  }

  /**
   * Static path used by get: it calls the module and fails with a NullPointerException if the
   * module returns null.
   */
  public static SocialContentModel provideModel(
      SocialContentModule instance,
      Api api,
      SocialContentFragment context,
      RxSharedPreferences rxSharedPreferences,
      APIServiceHolder apiServiceHolder) {
    return Preconditions.checkNotNull(
        instance.provideModel(api, context, rxSharedPreferences, apiServiceHolder),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
