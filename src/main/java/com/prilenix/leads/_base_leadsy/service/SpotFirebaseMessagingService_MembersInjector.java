/*
 * Fills the two injected fields of a SpotFirebaseMessagingService instance, a preference store and
 * an API service holder, by writing each field directly. injectMembers takes one value from each
 * provider, preferences first and then the holder, and passes each to the matching static setter.
 * DaggerServiceComponent calls those static setters itself with values from the app component,
 * without going through these providers.
 */
package com.prilenix.leads._base_leadsy.service;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpotFirebaseMessagingService_MembersInjector implements MembersInjector<SpotFirebaseMessagingService> {
  private final Provider<RxSharedPreferences> mRxSharedPreferencesProvider;

  private final Provider<APIServiceHolder> mApiHolderProvider;

  public SpotFirebaseMessagingService_MembersInjector(
      Provider<RxSharedPreferences> mRxSharedPreferencesProvider,
      Provider<APIServiceHolder> mApiHolderProvider) {
    this.mRxSharedPreferencesProvider = mRxSharedPreferencesProvider;
    this.mApiHolderProvider = mApiHolderProvider;
  }

  public static MembersInjector<SpotFirebaseMessagingService> create(
      Provider<RxSharedPreferences> mRxSharedPreferencesProvider,
      Provider<APIServiceHolder> mApiHolderProvider) {
    return new SpotFirebaseMessagingService_MembersInjector(mRxSharedPreferencesProvider, mApiHolderProvider);
  }

  /**
   * Both providers are asked again on every call, so whether the service gets a shared object or a
   * new one depends on how those providers behave.
   */
  @Override
  public void injectMembers(SpotFirebaseMessagingService instance) {
    injectMRxSharedPreferences(instance, mRxSharedPreferencesProvider.get());
    injectMApiHolder(instance, mApiHolderProvider.get());
  }

  public static void injectMRxSharedPreferences(SpotFirebaseMessagingService instance,
      RxSharedPreferences mRxSharedPreferences) {
    // The field is written directly, so it must be reachable from this package and cannot be
    // private.
    instance.mRxSharedPreferences = mRxSharedPreferences;
  }

  public static void injectMApiHolder(SpotFirebaseMessagingService instance,
      APIServiceHolder mApiHolder) {
    instance.mApiHolder = mApiHolder;
  }
}
