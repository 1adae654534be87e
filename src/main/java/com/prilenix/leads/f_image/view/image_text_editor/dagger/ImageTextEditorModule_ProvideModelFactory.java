/*
 * Builds an ImageTextEditorModel by passing the fragment and RxSharedPreferences, both pulled from
 * providers, to ImageTextEditorModule.provideModel. get resolves both dependencies on every call,
 * then delegates to the static provideModel, which a component can also call directly.
 */
package com.prilenix.leads.f_image.view.image_text_editor.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads.f_image.view.image_text_editor.ImageTextEditorFragment;
import com.prilenix.leads.f_image.view.image_text_editor.core.ImageTextEditorModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ImageTextEditorModule_ProvideModelFactory implements Factory<ImageTextEditorModel> {
  private final ImageTextEditorModule module;

  // Supplies the fragment that provideModel receives as editorContext. In the component this is
  // the cached fragment provider, so the model and the view see the same fragment.
  private final Provider<ImageTextEditorFragment> editorContextProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public ImageTextEditorModule_ProvideModelFactory(ImageTextEditorModule module,
      Provider<ImageTextEditorFragment> editorContextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.editorContextProvider = editorContextProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override
  public ImageTextEditorModel get() {
    // Arguments are evaluated left to right, so the fragment is requested before the preferences.
    // If the fragment provider throws, the preferences lookup never happens.
    return provideModel(module, editorContextProvider.get(), rxSharedPreferencesProvider.get());
  }

  public static ImageTextEditorModule_ProvideModelFactory create(ImageTextEditorModule module,
      Provider<ImageTextEditorFragment> editorContextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new ImageTextEditorModule_ProvideModelFactory(module, editorContextProvider, rxSharedPreferencesProvider);
  }

  public static ImageTextEditorModel provideModel(ImageTextEditorModule instance,
      ImageTextEditorFragment editorContext, RxSharedPreferences rxSharedPreferences) {
    // A null model from the module fails with a NullPointerException instead of reaching the
    // presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideModel(editorContext, rxSharedPreferences));
  }
}
