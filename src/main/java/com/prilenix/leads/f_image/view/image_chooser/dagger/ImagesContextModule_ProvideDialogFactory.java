/*
 * Supplies the RxDialog from ImagesContextModule for the fragment's dialog field. get calls the
 * static provideDialog, which rejects a null result with a NullPointerException, so this path
 * never injects a null dialog.
 */
package com.prilenix.leads.f_image.view.image_chooser.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ImagesContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final ImagesContextModule module;

  public ImagesContextModule_ProvideDialogFactory(ImagesContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static ImagesContextModule_ProvideDialogFactory create(ImagesContextModule module) {
    return new ImagesContextModule_ProvideDialogFactory(module);
  }

  public static RxDialog provideDialog(ImagesContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDialog());
  }
}
