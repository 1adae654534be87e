/*
 * Supplies the RxDialog from a ContactListContextModule by calling its provideDialog on every get.
 */
package com.prilenix.leads.d_contact_editor.view.preview.view.list.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

public final class ContactListContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final ContactListContextModule module;

  public ContactListContextModule_ProvideDialogFactory(ContactListContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static ContactListContextModule_ProvideDialogFactory create(
      ContactListContextModule module) {
    return new ContactListContextModule_ProvideDialogFactory(module);
  }

  /**
   * A null from the module raises an exception here; DaggerContactListComponent wraps this factory
   * in a caching provider, so one dialog is made per component.
   */
  public static RxDialog provideDialog(ContactListContextModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideDialog());
  }
}
