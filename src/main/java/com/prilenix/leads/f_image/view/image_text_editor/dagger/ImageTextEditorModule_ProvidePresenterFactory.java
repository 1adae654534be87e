/*
 * Creates an ImageTextEditorPresenter from schedulers, model and view by delegating to
 * ImageTextEditorModule.providePresenter. Each get resolves the three providers in that order,
 * then runs the static providePresenter, which checks the module's result for null.
 */
package com.prilenix.leads.f_image.view.image_text_editor.dagger;

import com.prilenix.leads.f_image.view.image_text_editor.core.ImageTextEditorModel;
import com.prilenix.leads.f_image.view.image_text_editor.core.ImageTextEditorPresenter;
import com.prilenix.leads.f_image.view.image_text_editor.core.ImageTextEditorView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ImageTextEditorModule_ProvidePresenterFactory implements Factory<ImageTextEditorPresenter> {
  private final ImageTextEditorModule module;

  // The three providers are held, not resolved, at construction. So the model and the view are
  // built only when a presenter is first requested.
  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<ImageTextEditorModel> modelProvider;

  private final Provider<ImageTextEditorView> viewProvider;

  public ImageTextEditorModule_ProvidePresenterFactory(ImageTextEditorModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<ImageTextEditorModel> modelProvider,
      Provider<ImageTextEditorView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public ImageTextEditorPresenter get() {
    // Requesting the model may itself request the fragment and the preferences, so a single get
    // here can pull in the whole chain of dependencies below it.
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static ImageTextEditorModule_ProvidePresenterFactory create(
      ImageTextEditorModule module, Provider<RxSchedulers> schedulersProvider,
      Provider<ImageTextEditorModel> modelProvider, Provider<ImageTextEditorView> viewProvider) {
    return new ImageTextEditorModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  public static ImageTextEditorPresenter providePresenter(ImageTextEditorModule instance,
      RxSchedulers schedulers, ImageTextEditorModel model, ImageTextEditorView view) {
    // A null presenter from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(schedulers, model, view));
  }
}
