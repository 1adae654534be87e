/*
 * Wraps EditContactContextModule.provideDialog as a Factory for RxDialog. Each get() calls the
 * module again and throws if it returns null. Sharing a single dialog comes only from the
 * DoubleCheck wrapper the component adds.
 */
package com.prilenix.leads.d_contact_editor.view.preview.view.editor.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

public final class EditContactContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final EditContactContextModule module;

  public EditContactContextModule_ProvideDialogFactory(EditContactContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static EditContactContextModule_ProvideDialogFactory create(
      EditContactContextModule module) {
    return new EditContactContextModule_ProvideDialogFactory(module);
  }

  public static RxDialog provideDialog(EditContactContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDialog());
  }
}
