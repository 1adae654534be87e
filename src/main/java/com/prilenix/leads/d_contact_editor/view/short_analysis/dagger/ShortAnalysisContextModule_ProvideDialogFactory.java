/*
 * Adapts ShortAnalysisContextModule.provideDialog to a Factory of RxDialog; get delegates to the
 * static provideDialog, which can also be called without a factory instance.
 */
package com.prilenix.leads.d_contact_editor.view.short_analysis.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

public final class ShortAnalysisContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final ShortAnalysisContextModule module;

  public ShortAnalysisContextModule_ProvideDialogFactory(ShortAnalysisContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static ShortAnalysisContextModule_ProvideDialogFactory create(
      ShortAnalysisContextModule module) {
    return new ShortAnalysisContextModule_ProvideDialogFactory(module);
  }

  /**
   * A null dialog from the module raises a NullPointerException here.
   */
  public static RxDialog provideDialog(ShortAnalysisContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDialog());
  }
}
