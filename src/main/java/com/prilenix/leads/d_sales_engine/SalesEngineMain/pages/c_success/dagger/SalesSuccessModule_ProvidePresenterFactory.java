/*
 * Builds a SalesSuccessPresenter from RxSchedulers, a SalesSuccessModel and a SalesSuccessView by
 * calling the module's providePresenter. The three inputs come from providers that are read only
 * when get is called, so the model and view are created at that moment if they do not exist yet. A
 * null presenter from the module throws.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.c_success.dagger;

import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.c_success.core.SalesSuccessModel;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.c_success.core.SalesSuccessPresenter;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.c_success.core.SalesSuccessView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class SalesSuccessModule_ProvidePresenterFactory implements Factory<SalesSuccessPresenter> {
  private final SalesSuccessModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<SalesSuccessModel> modelProvider;

  private final Provider<SalesSuccessView> viewProvider;

  public SalesSuccessModule_ProvidePresenterFactory(SalesSuccessModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<SalesSuccessModel> modelProvider,
      Provider<SalesSuccessView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public SalesSuccessPresenter get() {
    // The argument order schedulers, model, view must match the module's providePresenter
    // signature. In DaggerSalesSuccessComponent the model and view providers are memoized, so the
    // presenter receives the same model the view holds.
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static SalesSuccessModule_ProvidePresenterFactory create(SalesSuccessModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<SalesSuccessModel> modelProvider,
      Provider<SalesSuccessView> viewProvider) {
    return new SalesSuccessModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  public static SalesSuccessPresenter providePresenter(SalesSuccessModule instance,
      RxSchedulers schedulers, SalesSuccessModel model, SalesSuccessView view) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(schedulers, model, view));
  }
}
