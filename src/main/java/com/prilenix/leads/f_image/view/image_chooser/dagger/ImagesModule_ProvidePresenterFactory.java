/*
 * Builds an ImagesPresenter from the schedulers, the model and the view through
 * ImagesModule.providePresenter. It is the last link in the chain: its get pulls the model and
 * view providers, which may build the fragment-based objects on first use.
 */
package com.prilenix.leads.f_image.view.image_chooser.dagger;

import com.prilenix.leads.f_image.view.image_chooser.core.ImagesModel;
import com.prilenix.leads.f_image.view.image_chooser.core.ImagesPresenter;
import com.prilenix.leads.f_image.view.image_chooser.core.ImagesView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ImagesModule_ProvidePresenterFactory implements Factory<ImagesPresenter> {
  private final ImagesModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<ImagesModel> modelProvider;

  private final Provider<ImagesView> viewProvider;

  public ImagesModule_ProvidePresenterFactory(ImagesModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<ImagesModel> modelProvider,
      Provider<ImagesView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public ImagesPresenter get() {
    // Java evaluates the arguments left to right, so schedulers come first, then the model, then
    // the view. A failure in an earlier provider stops the later ones from running.
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static ImagesModule_ProvidePresenterFactory create(ImagesModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<ImagesModel> modelProvider,
      Provider<ImagesView> viewProvider) {
    return new ImagesModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  public static ImagesPresenter providePresenter(ImagesModule instance, RxSchedulers schedulers,
      ImagesModel model, ImagesView view) {
    // A null presenter from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(schedulers, model, view));
  }
}
