/*
 * Creates the IndustriesPresenter from schedulers, the model and the view, each drawn from its
 * provider when get() runs. The static providePresenter makes the module call and rejects a null
 * result with NullPointerException. In DaggerIndustriesComponent the view provider is cached, so
 * the presenter shares its view instance with the fragment.
 */
package com.prilenix.leads.f_image.view.industry_chooser.dagger;

import com.prilenix.leads.f_image.view.industry_chooser.core.IndustriesModel;
import com.prilenix.leads.f_image.view.industry_chooser.core.IndustriesPresenter;
import com.prilenix.leads.f_image.view.industry_chooser.core.IndustriesView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class IndustriesModule_ProvidePresenterFactory implements Factory<IndustriesPresenter> {
  private final IndustriesModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<IndustriesModel> modelProvider;

  private final Provider<IndustriesView> viewProvider;

  public IndustriesModule_ProvidePresenterFactory(IndustriesModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<IndustriesModel> modelProvider,
      Provider<IndustriesView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public IndustriesPresenter get() {
    // Dependencies resolve in the order schedulers, model, view. Asking for the model may in turn
    // build it from the Api, fragment, schedulers and preferences providers.
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static IndustriesModule_ProvidePresenterFactory create(IndustriesModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<IndustriesModel> modelProvider,
      Provider<IndustriesView> viewProvider) {
    return new IndustriesModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  public static IndustriesPresenter providePresenter(IndustriesModule instance,
      RxSchedulers schedulers, IndustriesModel model, IndustriesView view) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(schedulers, model, view));
  }
}
