/*
 * Creates the LanguageChooseModel by passing the fragment context and RxSharedPreferences to
 * LanguageChooseModule.provideModel. Both inputs are resolved only when get() runs, so building
 * this factory does no work. The component wraps it in DoubleCheck, so the view and presenter
 * factories share the single model it yields.
 */
package com.prilenix.leads.e_language_choose.view.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads.e_language_choose.view.LanguageChooseFragment;
import com.prilenix.leads.e_language_choose.view.core.LanguageChooseModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LanguageChooseModule_ProvideModelFactory implements Factory<LanguageChooseModel> {
  private final LanguageChooseModule module;

  private final Provider<LanguageChooseFragment> contextProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public LanguageChooseModule_ProvideModelFactory(LanguageChooseModule module,
      Provider<LanguageChooseFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override
  public LanguageChooseModel get() {
    // Java evaluates arguments left to right, so the context is resolved before the preferences.
    // If the context lookup throws, the preferences are never requested.
    return provideModel(module, contextProvider.get(), rxSharedPreferencesProvider.get());
  }

  public static LanguageChooseModule_ProvideModelFactory create(LanguageChooseModule module,
      Provider<LanguageChooseFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new LanguageChooseModule_ProvideModelFactory(module, contextProvider, rxSharedPreferencesProvider);
  }

  /**
   * This static form lets the module method be called with values already in hand, bypassing the
   * providers. A null result is still rejected.
   */
  public static LanguageChooseModel provideModel(LanguageChooseModule module,
      LanguageChooseFragment context, RxSharedPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(module.provideModel(context, preferences));
  }
}
