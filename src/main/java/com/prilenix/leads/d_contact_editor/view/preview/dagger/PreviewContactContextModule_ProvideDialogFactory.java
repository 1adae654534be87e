/*
 * Adapts the context module's dialog method to a provider; the component caches the result and
 * injects it into the fragment's dialog field.
 */
package com.prilenix.leads.d_contact_editor.view.preview.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PreviewContactContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final PreviewContactContextModule module;

  public PreviewContactContextModule_ProvideDialogFactory(PreviewContactContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static PreviewContactContextModule_ProvideDialogFactory create(
      PreviewContactContextModule module) {
    return new PreviewContactContextModule_ProvideDialogFactory(module);
  }

  // A null dialog from the module fails here with NullPointerException instead of reaching the
  // fragment.
  public static RxDialog provideDialog(PreviewContactContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDialog());
  }
}
