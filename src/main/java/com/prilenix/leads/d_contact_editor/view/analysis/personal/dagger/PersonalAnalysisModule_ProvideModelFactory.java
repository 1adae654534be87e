/*
 * Creates a PersonalAnalysisModel by passing the fragment and RxSharedPreferences to
 * PersonalAnalysisModule.provideModel. Both dependencies arrive as providers and are resolved only
 * when get runs, fragment first and then preferences, so building this factory builds neither of
 * them. The static provideModel accepts ready values and applies the same null check.
 */
package com.prilenix.leads.d_contact_editor.view.analysis.personal.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads.d_contact_editor.view.analysis.personal.PersonalAnalysisFragment;
import com.prilenix.leads.d_contact_editor.view.analysis.personal.core.PersonalAnalysisModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersonalAnalysisModule_ProvideModelFactory implements Factory<PersonalAnalysisModel> {
  private final PersonalAnalysisModule module;

  /**
   * Resolved on each get(). In the component it yields the one cached fragment, which the module
   * receives as the model's context.
   */
  private final Provider<PersonalAnalysisFragment> contextProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public PersonalAnalysisModule_ProvideModelFactory(PersonalAnalysisModule module,
      Provider<PersonalAnalysisFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override
  public PersonalAnalysisModel get() {
    return provideModel(module, contextProvider.get(), rxSharedPreferencesProvider.get());
  }

  public static PersonalAnalysisModule_ProvideModelFactory create(PersonalAnalysisModule module,
      Provider<PersonalAnalysisFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new PersonalAnalysisModule_ProvideModelFactory(module, contextProvider, rxSharedPreferencesProvider);
  }

  public static PersonalAnalysisModel provideModel(PersonalAnalysisModule instance,
      PersonalAnalysisFragment context, RxSharedPreferences rxSharedPreferences) {
    // A null model from the module throws NullPointerException here, before it can reach the
    // presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideModel(context, rxSharedPreferences));
  }
}
