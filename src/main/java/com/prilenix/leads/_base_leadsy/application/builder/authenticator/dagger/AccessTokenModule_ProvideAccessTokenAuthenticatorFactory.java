/*
 * Builds an AccessTokenAuthenticator through AccessTokenModule for Dagger. The factory keeps two
 * Providers rather than resolved values. get resolves both at call time and passes the preferences
 * and the API service holder to the module's provide method. The static create and provide methods
 * let a component either build the factory or call the provision directly with values it already
 * has.
 */
package com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.AccessTokenAuthenticator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccessTokenModule_ProvideAccessTokenAuthenticatorFactory implements Factory<AccessTokenAuthenticator> {
  private final AccessTokenModule module;

  /**
   * Queried on every get call; this factory caches nothing itself.
   */
  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private final Provider<APIServiceHolder> apiServiceHolderProvider;

  public AccessTokenModule_ProvideAccessTokenAuthenticatorFactory(AccessTokenModule module,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider,
      Provider<APIServiceHolder> apiServiceHolderProvider) {
    this.module = module;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
    this.apiServiceHolderProvider = apiServiceHolderProvider;
  }

  @Override
  public AccessTokenAuthenticator get() {
    // Both providers are called in argument order, preferences first, before the module method
    // runs; an exception from either one aborts before the module is reached.
    return provideAccessTokenAuthenticator(module, rxSharedPreferencesProvider.get(), apiServiceHolderProvider.get());
  }

  public static AccessTokenModule_ProvideAccessTokenAuthenticatorFactory create(AccessTokenModule module,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider,
      Provider<APIServiceHolder> apiServiceHolderProvider) {
    return new AccessTokenModule_ProvideAccessTokenAuthenticatorFactory(module, rxSharedPreferencesProvider, apiServiceHolderProvider);
  }

  public static AccessTokenAuthenticator provideAccessTokenAuthenticator(AccessTokenModule instance,
      RxSharedPreferences rxSharedPreferences, APIServiceHolder apiServiceHolder) {
    // A null authenticator from the module becomes an exception here rather than being handed on
    // to whatever depends on this binding.
    return Preconditions.checkNotNullFromProvides(instance.provideAccessTokenAuthenticator(rxSharedPreferences, apiServiceHolder));
  }
}
