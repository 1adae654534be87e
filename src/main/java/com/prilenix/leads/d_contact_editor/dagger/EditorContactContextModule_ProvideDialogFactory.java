/*
 * Supplies the RxDialog from an EditorContactContextModule: get() delegates to the static
 * provideDialog, which calls the module each time and fails on a null result. get() adds no
 * caching, so sharing one dialog relies on the DoubleCheck wrapper that the component applies.
 */
package com.prilenix.leads.d_contact_editor.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

public final class EditorContactContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final EditorContactContextModule module;

  public EditorContactContextModule_ProvideDialogFactory(EditorContactContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static EditorContactContextModule_ProvideDialogFactory create(
      EditorContactContextModule module) {
    return new EditorContactContextModule_ProvideDialogFactory(module);
  }

  public static RxDialog provideDialog(EditorContactContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDialog());
  }
}
