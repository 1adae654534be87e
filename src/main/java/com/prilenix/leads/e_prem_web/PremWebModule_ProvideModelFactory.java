/*
 * Turns a PremWebModule and a preferences provider into PremWebModel instances. Each get() reads
 * the current RxSharedPreferences from the provider and passes it to the module's provideModel.
 * This factory keeps no cache, so every call yields whatever the module returns; the component
 * adds single-instance caching through DoubleCheck.
 */
package com.prilenix.leads.e_prem_web;

import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PremWebModule_ProvideModelFactory implements Factory<PremWebModel> {
  private final PremWebModule module;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public PremWebModule_ProvideModelFactory(PremWebModule module,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override
  public PremWebModel get() {
    return provideModel(module, rxSharedPreferencesProvider.get());
  }

  public static PremWebModule_ProvideModelFactory create(PremWebModule module,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new PremWebModule_ProvideModelFactory(module, rxSharedPreferencesProvider);
  }

  public static PremWebModel provideModel(PremWebModule instance,
      RxSharedPreferences rxSharedPreferences) {
    // A null returned by the module method is rejected with NullPointerException, so a
    // PremWebModel is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideModel(rxSharedPreferences));
  }
}
