/*
 * Adapts PreferenceModule's provider method to Dagger's Factory interface, so a component can get
 * an RxSharedPreferences on demand. get delegates to the static provideRxSharedPreferences, which
 * calls the module and rejects a null result.
 */
package com.prilenix.leads._base_leadsy.application.builder;

import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreferenceModule_ProvideRxSharedPreferencesFactory implements Factory<RxSharedPreferences> {
  private final PreferenceModule module;

  public PreferenceModule_ProvideRxSharedPreferencesFactory(PreferenceModule module) {
    this.module = module;
  }

  @Override
  public RxSharedPreferences get() {
    return provideRxSharedPreferences(module);
  }

  public static PreferenceModule_ProvideRxSharedPreferencesFactory create(PreferenceModule module) {
    return new PreferenceModule_ProvideRxSharedPreferencesFactory(module);
  }

  public static RxSharedPreferences provideRxSharedPreferences(PreferenceModule instance) {
    // checkNotNullFromProvides throws if the module returns null, so callers of get never receive
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideRxSharedPreferences());
  }
}
