/*
 * Creates the collage images presenter by passing schedulers, the model and the view to the
 * module's providePresenter. Dependencies arrive as providers and are resolved on each get. The
 * presenter therefore shares a model and view with others only when those providers cache, as the
 * DoubleCheck wrappers do in the component here.
 */
package com.prilenix.leads.f_image.view.collage_chooser.dagger;

import com.prilenix.leads.f_image.view.collage_chooser.core.CollageImagesModel;
import com.prilenix.leads.f_image.view.collage_chooser.core.CollageImagesPresenter;
import com.prilenix.leads.f_image.view.collage_chooser.core.CollageImagesView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class CollageImagesModule_ProvidePresenterFactory implements Factory<CollageImagesPresenter> {
  private final CollageImagesModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<CollageImagesModel> modelProvider;

  private final Provider<CollageImagesView> viewProvider;

  public CollageImagesModule_ProvidePresenterFactory(CollageImagesModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<CollageImagesModel> modelProvider,
      Provider<CollageImagesView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public CollageImagesPresenter get() {
    // Resolution order is schedulers, model, view. The model provider may in turn resolve the
    // fragment, schedulers, preferences and the API holder.
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static CollageImagesModule_ProvidePresenterFactory create(CollageImagesModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<CollageImagesModel> modelProvider,
      Provider<CollageImagesView> viewProvider) {
    return new CollageImagesModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  public static CollageImagesPresenter providePresenter(CollageImagesModule instance,
      RxSchedulers schedulers, CollageImagesModel model, CollageImagesView view) {
    // The module must not return null, or this call throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(schedulers, model, view));
  }
}
