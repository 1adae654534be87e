/*
 * Exposes the PersonalAnalysisFragment held by a PersonalAnalysisContextModule as a Dagger
 * Factory, so the view and model factories can depend on it. get delegates to the static
 * provideCoreContext. That method asks the module and rejects a null result through
 * checkNotNullFromProvides.
 */
package com.prilenix.leads.d_contact_editor.view.analysis.personal.dagger;

import com.prilenix.leads.d_contact_editor.view.analysis.personal.PersonalAnalysisFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersonalAnalysisContextModule_ProvideCoreContextFactory implements Factory<PersonalAnalysisFragment> {
  private final PersonalAnalysisContextModule module;

  public PersonalAnalysisContextModule_ProvideCoreContextFactory(
      PersonalAnalysisContextModule module) {
    this.module = module;
  }

  @Override
  public PersonalAnalysisFragment get() {
    return provideCoreContext(module);
  }

  public static PersonalAnalysisContextModule_ProvideCoreContextFactory create(
      PersonalAnalysisContextModule module) {
    return new PersonalAnalysisContextModule_ProvideCoreContextFactory(module);
  }

  public static PersonalAnalysisFragment provideCoreContext(PersonalAnalysisContextModule instance) {
    // Runs on every call. In the component this factory is wrapped in DoubleCheck, so the module
    // is asked only once.
    return Preconditions.checkNotNullFromProvides(instance.provideCoreContext());
  }
}
