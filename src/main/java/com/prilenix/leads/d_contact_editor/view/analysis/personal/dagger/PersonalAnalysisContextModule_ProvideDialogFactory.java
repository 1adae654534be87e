/*
 * Wraps the RxDialog supplied by PersonalAnalysisContextModule in a Dagger Factory. get and the
 * static provideDialog both end in module.provideDialog(), and a null dialog is rejected and never
 * injected.
 */
package com.prilenix.leads.d_contact_editor.view.analysis.personal.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

public final class PersonalAnalysisContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final PersonalAnalysisContextModule module;

  public PersonalAnalysisContextModule_ProvideDialogFactory(PersonalAnalysisContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static PersonalAnalysisContextModule_ProvideDialogFactory create(
      PersonalAnalysisContextModule module) {
    return new PersonalAnalysisContextModule_ProvideDialogFactory(module);
  }

  public static RxDialog provideDialog(PersonalAnalysisContextModule instance) {
    // Asks the module again on each call. A single shared dialog comes from the component's
    // DoubleCheck wrapper.
    return Preconditions.checkNotNullFromProvides(instance.provideDialog());
  }
}
