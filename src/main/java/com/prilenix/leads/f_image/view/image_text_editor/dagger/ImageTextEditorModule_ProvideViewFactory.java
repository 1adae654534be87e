/*
 * Produces the ImageTextEditorView by handing the fragment from contextProvider to
 * ImageTextEditorModule.provideView. The instance get resolves the fragment on every call. The
 * static provideView does the same work for a caller that already holds the fragment.
 */
package com.prilenix.leads.f_image.view.image_text_editor.dagger;

import com.prilenix.leads.f_image.view.image_text_editor.ImageTextEditorFragment;
import com.prilenix.leads.f_image.view.image_text_editor.core.ImageTextEditorView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ImageTextEditorModule_ProvideViewFactory implements Factory<ImageTextEditorView> {
  private final ImageTextEditorModule module;

  private final Provider<ImageTextEditorFragment> contextProvider;

  public ImageTextEditorModule_ProvideViewFactory(ImageTextEditorModule module,
      Provider<ImageTextEditorFragment> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ImageTextEditorView get() {
    // No caching happens here. In the component this factory sits inside DoubleCheck, so
    // provideView runs once per component.
    return provideView(module, contextProvider.get());
  }

  public static ImageTextEditorModule_ProvideViewFactory create(ImageTextEditorModule module,
      Provider<ImageTextEditorFragment> contextProvider) {
    return new ImageTextEditorModule_ProvideViewFactory(module, contextProvider);
  }

  public static ImageTextEditorView provideView(ImageTextEditorModule instance,
      ImageTextEditorFragment context) {
    // A null view from the module fails with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideView(context));
  }
}
