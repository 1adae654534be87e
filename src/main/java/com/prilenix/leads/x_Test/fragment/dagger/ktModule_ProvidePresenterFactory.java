/*
 * Produces a ktPresenter from schedulers, a model and a view, each taken from its provider and
 * passed to ktModule.providePresenter. In DaggerktComponent the model and view providers are
 * cached. The presenter therefore sees the same model and view that the fragment receives.
 */
package com.prilenix.leads.x_Test.fragment.dagger;

import com.prilenix.leads.x_Test.fragment.core.ktModel;
import com.prilenix.leads.x_Test.fragment.core.ktPresenter;
import com.prilenix.leads.x_Test.fragment.core.ktView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class ktModule_ProvidePresenterFactory implements Factory<ktPresenter> {
  private final ktModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<ktModel> modelProvider;

  private final Provider<ktView> viewProvider;

  public ktModule_ProvidePresenterFactory(ktModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<ktModel> modelProvider,
      Provider<ktView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public ktPresenter get() {
    // Resolution order is schedulers, model, view. Resolving the view after the model means a
    // cached model is reused, not built twice.
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static ktModule_ProvidePresenterFactory create(ktModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<ktModel> modelProvider,
      Provider<ktView> viewProvider) {
    return new ktModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  public static ktPresenter providePresenter(ktModule instance, RxSchedulers schedulers,
      ktModel model, ktView view) {
    // Rejects a null presenter from the module with an exception.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(schedulers, model, view));
  }
}
