/*
 * Creates the collage presenter through the module, combining the schedulers, the model and the
 * view supplied by the other bindings. Because this factory stores the model and view providers it
 * is given, those providers must already exist when create is called.
 * DaggerAICollageImagesComponent's initialize arranges that order.
 */
package com.prilenix.leads.f_image.view.ai_collage_chooser.dagger;

import com.prilenix.leads.f_image.view.ai_collage_chooser.core.AICollageImagesModel;
import com.prilenix.leads.f_image.view.ai_collage_chooser.core.AICollageImagesPresenter;
import com.prilenix.leads.f_image.view.ai_collage_chooser.core.AICollageImagesView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class AICollageImagesModule_ProvidePresenterFactory implements Factory<AICollageImagesPresenter> {
  private final AICollageImagesModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<AICollageImagesModel> modelProvider;

  private final Provider<AICollageImagesView> viewProvider;

  public AICollageImagesModule_ProvidePresenterFactory(AICollageImagesModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<AICollageImagesModel> modelProvider,
      Provider<AICollageImagesView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  /**
   * Every call pulls the schedulers, model and view again and asks the module for a new presenter.
   * When the model and view providers are cached, repeated calls share one model and one view.
   */
  @Override
  public AICollageImagesPresenter get() {
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static AICollageImagesModule_ProvidePresenterFactory create(AICollageImagesModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<AICollageImagesModel> modelProvider,
      Provider<AICollageImagesView> viewProvider) {
    return new AICollageImagesModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  /**
   * A null presenter from the module fails here with NullPointerException.
   */
  public static AICollageImagesPresenter providePresenter(AICollageImagesModule instance,
      RxSchedulers schedulers, AICollageImagesModel model, AICollageImagesView view) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(schedulers, model, view));
  }
}
