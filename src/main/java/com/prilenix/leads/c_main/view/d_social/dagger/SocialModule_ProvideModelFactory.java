/*
 * Turns SocialModule.provideModel into a Factory by holding a provider for each parameter and
 * resolving all three on every get(). Used alone, each get() yields a fresh SocialModel and
 * queries the API and preferences providers again. Inside the component it sits behind
 * DoubleCheck, so that work happens once.
 */
package com.prilenix.leads.c_main.view.d_social.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.c_main.view.d_social.SocialFragment;
import com.prilenix.leads.c_main.view.d_social.core.SocialModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SocialModule_ProvideModelFactory implements Factory<SocialModel> {
  private final SocialModule module;

  private final Provider<Api> mApiProvider;

  /**
   * In the component this is the cached provider from SocialContextModule, so every model sees the
   * same fragment.
   */
  private final Provider<SocialFragment> mContextProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public SocialModule_ProvideModelFactory(
      SocialModule module,
      Provider<Api> mApiProvider,
      Provider<SocialFragment> mContextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.mApiProvider = mApiProvider;
    this.mContextProvider = mContextProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  /**
   * Resolves api, then fragment, then preferences, matching provideModel's parameter order rather
   * than SocialModel's constructor order.
   */
  @Override
  public SocialModel get() {
    return provideModel(
        module, mApiProvider.get(), mContextProvider.get(), rxSharedPreferencesProvider.get());
  }

  /**
   * Stores provider references only; nothing is resolved or built until get() runs.
   */
  public static SocialModule_ProvideModelFactory create(
      SocialModule module,
      Provider<Api> mApiProvider,
      Provider<SocialFragment> mContextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new SocialModule_ProvideModelFactory(
        module, mApiProvider, mContextProvider, rxSharedPreferencesProvider);
  }

  /**
   * Also callable directly with ready objects. It throws NullPointerException with the message
   * below if the module returns null.
   */
  public static SocialModel provideModel(
      SocialModule instance,
      Api mApi,
      SocialFragment mContext,
      RxSharedPreferences rxSharedPreferences) {
    return Preconditions.checkNotNull(
        instance.provideModel(mApi, mContext, rxSharedPreferences),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
