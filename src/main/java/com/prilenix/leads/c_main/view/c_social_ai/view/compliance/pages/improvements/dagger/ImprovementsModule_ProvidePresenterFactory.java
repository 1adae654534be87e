/*
 * Builds the improvements presenter from the Rx schedulers, the model and the view by delegating
 * to the improvements module. get() takes one instance from each of the three providers per call
 * and passes them on; the static providePresenter does the same with objects the caller supplies.
 * Nothing is cached here, so sharing one model and view between the presenter and other consumers
 * depends on the providers passed in being cached.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.improvements.dagger;

import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.improvements.core.ImprovementsModel;
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.improvements.core.ImprovementsPresenter;
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.improvements.core.ImprovementsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class ImprovementsModule_ProvidePresenterFactory implements Factory<ImprovementsPresenter> {
  private final ImprovementsModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<ImprovementsModel> modelProvider;

  private final Provider<ImprovementsView> viewProvider;

  public ImprovementsModule_ProvidePresenterFactory(ImprovementsModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<ImprovementsModel> modelProvider,
      Provider<ImprovementsView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public ImprovementsPresenter get() {
    // Arguments resolve left to right: schedulers, then model, then view. In this screen's
    // component, getting the view can itself request the model.
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static ImprovementsModule_ProvidePresenterFactory create(ImprovementsModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<ImprovementsModel> modelProvider,
      Provider<ImprovementsView> viewProvider) {
    return new ImprovementsModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  public static ImprovementsPresenter providePresenter(ImprovementsModule instance,
      RxSchedulers schedulers, ImprovementsModel model, ImprovementsView view) {
    // A null presenter from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(schedulers, model, view));
  }
}
