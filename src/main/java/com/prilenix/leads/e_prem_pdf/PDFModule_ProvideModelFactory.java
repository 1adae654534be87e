/*
 * Turns a PDFModule and a preferences provider into PDFModel instances. Each get() reads the
 * current RxSharedPreferences from the provider and passes it to the module's provideModel. This
 * factory does no caching, so every call yields whatever the module returns; the component adds
 * caching through DoubleCheck.
 */
package com.prilenix.leads.e_prem_pdf;

import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PDFModule_ProvideModelFactory implements Factory<PDFModel> {
  private final PDFModule module;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public PDFModule_ProvideModelFactory(PDFModule module,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override
  public PDFModel get() {
    return provideModel(module, rxSharedPreferencesProvider.get());
  }

  public static PDFModule_ProvideModelFactory create(PDFModule module,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new PDFModule_ProvideModelFactory(module, rxSharedPreferencesProvider);
  }

  public static PDFModel provideModel(PDFModule instance,
      RxSharedPreferences rxSharedPreferences) {
    // A null returned by the module method is rejected with NullPointerException, so callers never
    // receive a null PDFModel.
    return Preconditions.checkNotNullFromProvides(instance.provideModel(rxSharedPreferences));
  }
}
