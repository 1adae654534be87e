/*
 * Sets PremWebActivity's two injected fields, mThemeModel and mRxSharedPreferences. injectMembers
 * takes a value from each provider in that order and writes it straight into the activity's field,
 * so both fields must be accessible from this package. DaggerPremWebComponent calls the static
 * inject methods directly and passes its own values instead of using these providers.
 */
package com.prilenix.leads.e_prem_web;

import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PremWebActivity_MembersInjector implements MembersInjector<PremWebActivity> {
  private final Provider<PremWebModel> mThemeModelProvider;

  private final Provider<RxSharedPreferences> mRxSharedPreferencesProvider;

  public PremWebActivity_MembersInjector(Provider<PremWebModel> mThemeModelProvider,
      Provider<RxSharedPreferences> mRxSharedPreferencesProvider) {
    this.mThemeModelProvider = mThemeModelProvider;
    this.mRxSharedPreferencesProvider = mRxSharedPreferencesProvider;
  }

  public static MembersInjector<PremWebActivity> create(Provider<PremWebModel> mThemeModelProvider,
      Provider<RxSharedPreferences> mRxSharedPreferencesProvider) {
    return new PremWebActivity_MembersInjector(mThemeModelProvider, mRxSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(PremWebActivity instance) {
    injectMThemeModel(instance, mThemeModelProvider.get());
    injectMRxSharedPreferences(instance, mRxSharedPreferencesProvider.get());
  }

  /**
   * This is a plain field write with no null check, so any value the caller passes is stored as
   * is.
   */
  public static void injectMThemeModel(PremWebActivity instance, PremWebModel mThemeModel) {
    instance.mThemeModel = mThemeModel;
  }

  public static void injectMRxSharedPreferences(PremWebActivity instance,
      RxSharedPreferences mRxSharedPreferences) {
    instance.mRxSharedPreferences = mRxSharedPreferences;
  }
}
