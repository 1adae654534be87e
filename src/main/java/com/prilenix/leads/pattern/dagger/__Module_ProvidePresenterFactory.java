/*
 * Produces a __Presenter from schedulers, a model and a view, each fetched from its provider and
 * passed to __Module.providePresenter. The view factory also takes a model. A presenter and its
 * view therefore share one model only when the model provider caches its result.
 */
package com.prilenix.leads.pattern.dagger;

import com.prilenix.leads.pattern.core.__Model;
import com.prilenix.leads.pattern.core.__Presenter;
import com.prilenix.leads.pattern.core.__View;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class __Module_ProvidePresenterFactory implements Factory<__Presenter> {
  private final __Module module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<__Model> modelProvider;

  private final Provider<__View> viewProvider;

  public __Module_ProvidePresenterFactory(__Module module,
      Provider<RxSchedulers> schedulersProvider, Provider<__Model> modelProvider,
      Provider<__View> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public __Presenter get() {
    // The order of resolution is schedulers, model, view. If the view provider is not cached,
    // resolving the view builds the view's own model through that provider.
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static __Module_ProvidePresenterFactory create(__Module module,
      Provider<RxSchedulers> schedulersProvider, Provider<__Model> modelProvider,
      Provider<__View> viewProvider) {
    return new __Module_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  public static __Presenter providePresenter(__Module instance, RxSchedulers schedulers,
      __Model model, __View view) {
    // A null presenter from the module is turned into an exception here.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(schedulers, model, view));
  }
}
