/*
 * Supplies the RxDialog held by LanguageChooseContextModule. The component caches it with
 * DoubleCheck and writes it into the fragment's mDialog field.
 */
package com.prilenix.leads.e_language_choose.view.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

public final class LanguageChooseContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final LanguageChooseContextModule module;

  public LanguageChooseContextModule_ProvideDialogFactory(LanguageChooseContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static LanguageChooseContextModule_ProvideDialogFactory create(
      LanguageChooseContextModule module) {
    return new LanguageChooseContextModule_ProvideDialogFactory(module);
  }

  public static RxDialog provideDialog(LanguageChooseContextModule module) {
    // A null dialog from the module is rejected with NullPointerException, so the injected field
    // is never null.
    return Preconditions.checkNotNullFromProvides(module.provideDialog());
  }
}
