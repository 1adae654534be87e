/*
 * Adapts ImageTextEditorContextModule.provideCoreContext to Dagger's Factory interface, so a
 * component can obtain the fragment through a Provider. The static provideCoreContext lets a
 * caller skip the factory object.
 */
package com.prilenix.leads.f_image.view.image_text_editor.dagger;

import com.prilenix.leads.f_image.view.image_text_editor.ImageTextEditorFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ImageTextEditorContextModule_ProvideCoreContextFactory implements Factory<ImageTextEditorFragment> {
  private final ImageTextEditorContextModule module;

  public ImageTextEditorContextModule_ProvideCoreContextFactory(
      ImageTextEditorContextModule module) {
    this.module = module;
  }

  @Override
  public ImageTextEditorFragment get() {
    return provideCoreContext(module);
  }

  public static ImageTextEditorContextModule_ProvideCoreContextFactory create(
      ImageTextEditorContextModule module) {
    return new ImageTextEditorContextModule_ProvideCoreContextFactory(module);
  }

  // Rejects a null return from the module with a NullPointerException, so consumers never receive
  // a null fragment.
  public static ImageTextEditorFragment provideCoreContext(ImageTextEditorContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoreContext());
  }
}
