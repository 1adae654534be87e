/*
 * Supplies a PersonalAnalysisView made by PersonalAnalysisModule.provideView from the fragment
 * taken out of contextProvider. The fragment is fetched only when get runs. The static provideView
 * applies the same null check for callers that already hold a fragment.
 */
package com.prilenix.leads.d_contact_editor.view.analysis.personal.dagger;

import com.prilenix.leads.d_contact_editor.view.analysis.personal.PersonalAnalysisFragment;
import com.prilenix.leads.d_contact_editor.view.analysis.personal.core.PersonalAnalysisView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersonalAnalysisModule_ProvideViewFactory implements Factory<PersonalAnalysisView> {
  private final PersonalAnalysisModule module;

  private final Provider<PersonalAnalysisFragment> contextProvider;

  public PersonalAnalysisModule_ProvideViewFactory(PersonalAnalysisModule module,
      Provider<PersonalAnalysisFragment> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PersonalAnalysisView get() {
    return provideView(module, contextProvider.get());
  }

  public static PersonalAnalysisModule_ProvideViewFactory create(PersonalAnalysisModule module,
      Provider<PersonalAnalysisFragment> contextProvider) {
    return new PersonalAnalysisModule_ProvideViewFactory(module, contextProvider);
  }

  public static PersonalAnalysisView provideView(PersonalAnalysisModule instance,
      PersonalAnalysisFragment context) {
    // A null view from the module throws NullPointerException here, so neither the fragment nor
    // the presenter can receive a null view through this factory.
    return Preconditions.checkNotNullFromProvides(instance.provideView(context));
  }
}
