/*
 * Exposes the module's provideDialog as a Dagger factory for the RxDialog injected into the
 * activity. The component wraps it in DoubleCheck, so the module method runs once per component.
 */
package com.prilenix.leads.e_local_contacts.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

public final class LocalContactsContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final LocalContactsContextModule module;

  public LocalContactsContextModule_ProvideDialogFactory(LocalContactsContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static LocalContactsContextModule_ProvideDialogFactory create(
      LocalContactsContextModule module) {
    return new LocalContactsContextModule_ProvideDialogFactory(module);
  }

  public static RxDialog provideDialog(LocalContactsContextModule instance) {
    // A null dialog from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDialog());
  }
}
