/*
 * Supplies the RxDialog from ContactNoteContextModule.provideDialog and turns a null result into
 * an exception. Each get asks the module again; the fragment receives a single dialog per
 * component only because the component wraps this factory in DoubleCheck.
 */
package com.prilenix.leads.d_contact_editor.view.preview.view.note.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

public final class ContactNoteContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final ContactNoteContextModule module;

  public ContactNoteContextModule_ProvideDialogFactory(ContactNoteContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static ContactNoteContextModule_ProvideDialogFactory create(
      ContactNoteContextModule module) {
    return new ContactNoteContextModule_ProvideDialogFactory(module);
  }

  public static RxDialog provideDialog(ContactNoteContextModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideDialog());
  }
}
