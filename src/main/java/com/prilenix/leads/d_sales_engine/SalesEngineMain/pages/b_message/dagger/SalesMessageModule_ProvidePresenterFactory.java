/*
 * Adapts SalesMessageModule.providePresenter to a Factory. It stores the module plus providers for
 * schedulers, model and view, and defers all lookups to get. Inside the component, the model and
 * view providers are DoubleCheck-cached, so the presenter receives the same model and view objects
 * as the fragment.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.dagger;

import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.core.SalesMessageModel;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.core.SalesMessagePresenter;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.core.SalesMessageView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class SalesMessageModule_ProvidePresenterFactory implements Factory<SalesMessagePresenter> {
  private final SalesMessageModule module;

  /**
   * Comes from the component's AppComponent adapter, which asks AppComponent on every get.
   */
  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<SalesMessageModel> modelProvider;

  private final Provider<SalesMessageView> viewProvider;

  public SalesMessageModule_ProvidePresenterFactory(SalesMessageModule module, Provider<RxSchedulers> schedulersProvider, Provider<SalesMessageModel> modelProvider, Provider<SalesMessageView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public SalesMessagePresenter get() {
    // Resolving viewProvider also requires a model. Because modelProvider is shared and cached in
    // the component, that model is built only once.
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static SalesMessageModule_ProvidePresenterFactory create(SalesMessageModule module, Provider<RxSchedulers> schedulersProvider, Provider<SalesMessageModel> modelProvider, Provider<SalesMessageView> viewProvider) {
    return new SalesMessageModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  public static SalesMessagePresenter providePresenter(SalesMessageModule instance, RxSchedulers schedulers, SalesMessageModel model, SalesMessageView view) {
    // A null presenter from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(schedulers, model, view));
  }
}
