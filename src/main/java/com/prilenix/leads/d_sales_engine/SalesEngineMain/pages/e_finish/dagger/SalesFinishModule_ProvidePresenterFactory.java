/*
 * Creates a SalesFinishPresenter through SalesFinishModule.providePresenter from RxSchedulers, a
 * SalesFinishModel and a SalesFinishView. get resolves the providers in the order schedulers,
 * model, view. The static providePresenter then calls the module and throws NullPointerException
 * on a null result.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.e_finish.dagger;

import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.e_finish.core.SalesFinishModel;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.e_finish.core.SalesFinishPresenter;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.e_finish.core.SalesFinishView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class SalesFinishModule_ProvidePresenterFactory implements Factory<SalesFinishPresenter> {
  private final SalesFinishModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<SalesFinishModel> modelProvider;

  private final Provider<SalesFinishView> viewProvider;

  /**
   * DaggerSalesFinishComponent wraps the model and view providers in DoubleCheck, so this factory
   * sees the same instances the fragment is injected with. The schedulers come fresh from
   * AppComponent on each call.
   */
  public SalesFinishModule_ProvidePresenterFactory(SalesFinishModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<SalesFinishModel> modelProvider,
      Provider<SalesFinishView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public SalesFinishPresenter get() {
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static SalesFinishModule_ProvidePresenterFactory create(SalesFinishModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<SalesFinishModel> modelProvider,
      Provider<SalesFinishView> viewProvider) {
    return new SalesFinishModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  /**
   * This is static, so a caller that holds values rather than providers can build a presenter
   * directly.
   */
  public static SalesFinishPresenter providePresenter(SalesFinishModule instance,
      RxSchedulers schedulers, SalesFinishModel model, SalesFinishView view) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(schedulers, model, view));
  }
}
