/*
 * Obtains the RxDialog from the context module each time get() is called, with no caching of its
 * own.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.improvements.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

public final class ImprovementsContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final ImprovementsContextModule module;

  public ImprovementsContextModule_ProvideDialogFactory(ImprovementsContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static ImprovementsContextModule_ProvideDialogFactory create(
      ImprovementsContextModule module) {
    return new ImprovementsContextModule_ProvideDialogFactory(module);
  }

  /**
   * A null dialog from the module throws NullPointerException instead of reaching the fragment.
   */
  public static RxDialog provideDialog(ImprovementsContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDialog());
  }
}
