/*
 * Injects an RxSharedPreferences into the mRxSharedPreferences field of a BaseRxFragmentDialog for
 * Dagger. injectMembers pulls one value from the provider and hands it to the static setter. The
 * setter writes the field directly, so the field must stay visible from this package.
 */
package com.prilenix.leads._base_leadsy.dialogs;

import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseRxFragmentDialog_MembersInjector implements MembersInjector<BaseRxFragmentDialog> {
  private final Provider<RxSharedPreferences> mRxSharedPreferencesProvider;

  public BaseRxFragmentDialog_MembersInjector(
      Provider<RxSharedPreferences> mRxSharedPreferencesProvider) {
    this.mRxSharedPreferencesProvider = mRxSharedPreferencesProvider;
  }

  public static MembersInjector<BaseRxFragmentDialog> create(
      Provider<RxSharedPreferences> mRxSharedPreferencesProvider) {
    return new BaseRxFragmentDialog_MembersInjector(mRxSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(BaseRxFragmentDialog instance) {
    // The provider is queried on every injection, so each dialog instance gets whatever the
    // binding yields at that moment.
    injectMRxSharedPreferences(instance, mRxSharedPreferencesProvider.get());
  }

  public static void injectMRxSharedPreferences(BaseRxFragmentDialog instance,
      RxSharedPreferences mRxSharedPreferences) {
    instance.mRxSharedPreferences = mRxSharedPreferences;
  }
}
