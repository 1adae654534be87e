/*
 * Builds a ShortAnalysisModel by passing the fragment and RxSharedPreferences to
 * ShortAnalysisModule.provideModel. get reads both inputs from their providers at call time, so
 * the model is built from whatever those providers return at that moment. The static create and
 * provideModel let the component build the factory or make the checked call without an instance.
 */
package com.prilenix.leads.d_contact_editor.view.short_analysis.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads.d_contact_editor.view.short_analysis.core.ShortAnalysisFragment;
import com.prilenix.leads.d_contact_editor.view.short_analysis.core.ShortAnalysisModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShortAnalysisModule_ProvideModelFactory implements Factory<ShortAnalysisModel> {
  private final ShortAnalysisModule module;

  /**
   * Named as a context but supplies the fragment itself; the component passes in the same cached
   * provider that the view factory receives.
   */
  private final Provider<ShortAnalysisFragment> contextProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public ShortAnalysisModule_ProvideModelFactory(ShortAnalysisModule module,
      Provider<ShortAnalysisFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override
  public ShortAnalysisModel get() {
    return provideModel(module, contextProvider.get(), rxSharedPreferencesProvider.get());
  }

  public static ShortAnalysisModule_ProvideModelFactory create(ShortAnalysisModule module,
      Provider<ShortAnalysisFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new ShortAnalysisModule_ProvideModelFactory(module, contextProvider, rxSharedPreferencesProvider);
  }

  /**
   * Rejects a null model with a NullPointerException, so callers of get can rely on a non-null
   * result.
   */
  public static ShortAnalysisModel provideModel(ShortAnalysisModule instance,
      ShortAnalysisFragment context, RxSharedPreferences rxSharedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideModel(context, rxSharedPreferences));
  }
}
