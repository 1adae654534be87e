/*
 * Sets the two injected fields of PDFWithScaleActivity, mThemeModel and mRxSharedPreferences.
 * injectMembers takes a value from each provider in that order and writes it straight into the
 * activity's field, so both fields must be accessible from this package. DaggerPDFComponent calls
 * the static inject methods directly and supplies the values itself instead of using these
 * providers.
 */
package com.prilenix.leads.e_prem_pdf;

import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PDFWithScaleActivity_MembersInjector implements MembersInjector<PDFWithScaleActivity> {
  private final Provider<PDFModel> mThemeModelProvider;

  private final Provider<RxSharedPreferences> mRxSharedPreferencesProvider;

  public PDFWithScaleActivity_MembersInjector(Provider<PDFModel> mThemeModelProvider,
      Provider<RxSharedPreferences> mRxSharedPreferencesProvider) {
    this.mThemeModelProvider = mThemeModelProvider;
    this.mRxSharedPreferencesProvider = mRxSharedPreferencesProvider;
  }

  public static MembersInjector<PDFWithScaleActivity> create(
      Provider<PDFModel> mThemeModelProvider,
      Provider<RxSharedPreferences> mRxSharedPreferencesProvider) {
    return new PDFWithScaleActivity_MembersInjector(mThemeModelProvider, mRxSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(PDFWithScaleActivity instance) {
    injectMThemeModel(instance, mThemeModelProvider.get());
    injectMRxSharedPreferences(instance, mRxSharedPreferencesProvider.get());
  }

  /**
   * This is a plain field write with no null check, so any value the caller passes is stored as
   * is.
   */
  public static void injectMThemeModel(PDFWithScaleActivity instance, PDFModel mThemeModel) {
    instance.mThemeModel = mThemeModel;
  }

  public static void injectMRxSharedPreferences(PDFWithScaleActivity instance,
      RxSharedPreferences mRxSharedPreferences) {
    instance.mRxSharedPreferences = mRxSharedPreferences;
  }
}
