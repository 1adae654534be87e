/*
 * Builds a SalesHowPresenter by passing RxSchedulers, a SalesHowModel and a SalesHowView to
 * SalesHowModule.providePresenter. The dependencies stay as Providers until get, so the presenter
 * and its inputs are created only on demand. A null returned by the module causes an exception
 * instead of a null presenter.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_how.dagger;

import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_how.core.SalesHowModel;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_how.core.SalesHowPresenter;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_how.core.SalesHowView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class SalesHowModule_ProvidePresenterFactory implements Factory<SalesHowPresenter> {
  private final SalesHowModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<SalesHowModel> modelProvider;

  private final Provider<SalesHowView> viewProvider;

  public SalesHowModule_ProvidePresenterFactory(SalesHowModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<SalesHowModel> modelProvider,
      Provider<SalesHowView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public SalesHowPresenter get() {
    // Providers are resolved in the order schedulers, model, view. With the component's cached
    // providers, the model passed here is the same instance the view was built with.
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static SalesHowModule_ProvidePresenterFactory create(SalesHowModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<SalesHowModel> modelProvider,
      Provider<SalesHowView> viewProvider) {
    return new SalesHowModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  /**
   * This is the static path for callers that already hold the values. Every call asks the module
   * again, so nothing is shared between calls.
   */
  public static SalesHowPresenter providePresenter(SalesHowModule instance, RxSchedulers schedulers,
      SalesHowModel model, SalesHowView view) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(schedulers, model, view));
  }
}
