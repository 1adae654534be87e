/*
 * Adapts the module's dialog method to a Factory; get() and the static provideDialog both reach
 * the same module call.
 */
package com.prilenix.leads.d_contact_editor.view.preview.view.activity.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContactActivityContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final ContactActivityContextModule module;

  public ContactActivityContextModule_ProvideDialogFactory(ContactActivityContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    // Without an outer cache, every call would build a fresh RxDialog.
    return provideDialog(module);
  }

  public static ContactActivityContextModule_ProvideDialogFactory create(
      ContactActivityContextModule module) {
    return new ContactActivityContextModule_ProvideDialogFactory(module);
  }

  public static RxDialog provideDialog(ContactActivityContextModule instance) {
    // A null dialog from the module is rejected here with a NullPointerException.
    return Preconditions.checkNotNull(instance.provideDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
