/*
 * Exposes the context module's provideDialog result as a Factory of RxDialog. Each get calls the
 * module again; single-instance behaviour comes only from the caller wrapping this factory, as
 * DoubleCheck does in the component.
 */
package com.prilenix.leads.f_image.view.image_text_editor.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ImageTextEditorContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final ImageTextEditorContextModule module;

  public ImageTextEditorContextModule_ProvideDialogFactory(ImageTextEditorContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static ImageTextEditorContextModule_ProvideDialogFactory create(
      ImageTextEditorContextModule module) {
    return new ImageTextEditorContextModule_ProvideDialogFactory(module);
  }

  // A null dialog from the module fails here with a NullPointerException.
  public static RxDialog provideDialog(ImageTextEditorContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDialog());
  }
}
