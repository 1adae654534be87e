/*
 * Turns SingleContactsContextModule.provideDialog() into a Factory of RxDialog: get delegates to
 * the static provideDialog, which rejects a null result with NullPointerException. The factory
 * keeps no instance, so every get asks the module again.
 */
package com.prilenix.leads.c_main.view.b_contacts.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

public final class SingleContactsContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final SingleContactsContextModule module;

  public SingleContactsContextModule_ProvideDialogFactory(SingleContactsContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static SingleContactsContextModule_ProvideDialogFactory create(SingleContactsContextModule module) {
    return new SingleContactsContextModule_ProvideDialogFactory(module);
  }

  public static RxDialog provideDialog(SingleContactsContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDialog());
  }
}
