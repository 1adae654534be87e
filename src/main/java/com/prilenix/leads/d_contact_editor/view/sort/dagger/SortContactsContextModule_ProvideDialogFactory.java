/*
 * Supplies the screen's RxDialog by calling the context module's provideDialog on every get,
 * throwing NullPointerException if the module returns null. The static provideDialog gives the
 * same checked result without a factory instance.
 */
package com.prilenix.leads.d_contact_editor.view.sort.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

public final class SortContactsContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final SortContactsContextModule module;

  public SortContactsContextModule_ProvideDialogFactory(SortContactsContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static SortContactsContextModule_ProvideDialogFactory create(
      SortContactsContextModule module) {
    return new SortContactsContextModule_ProvideDialogFactory(module);
  }

  public static RxDialog provideDialog(SortContactsContextModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideDialog());
  }
}
