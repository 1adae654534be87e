/*
 * Builds a SalesLibraryPresenter through SalesLibraryModule.providePresenter from the schedulers,
 * model and view that its providers supply. Nothing is resolved until get runs, and each get asks
 * all three providers again. In DaggerSalesLibraryComponent the model and view providers are
 * cached, so the view fetched here was itself built from the same model the presenter receives.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.library.dagger;

import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.library.core.SalesLibraryModel;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.library.core.SalesLibraryPresenter;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.library.core.SalesLibraryView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class SalesLibraryModule_ProvidePresenterFactory implements Factory<SalesLibraryPresenter> {
  private final SalesLibraryModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<SalesLibraryModel> modelProvider;

  private final Provider<SalesLibraryView> viewProvider;

  public SalesLibraryModule_ProvidePresenterFactory(SalesLibraryModule module, Provider<RxSchedulers> schedulersProvider, Provider<SalesLibraryModel> modelProvider, Provider<SalesLibraryView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public SalesLibraryPresenter get() {
    // The order is schedulers, model, view; with the component's providers, the first get creates
    // the model before the view that needs it.
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static SalesLibraryModule_ProvidePresenterFactory create(SalesLibraryModule module, Provider<RxSchedulers> schedulersProvider, Provider<SalesLibraryModel> modelProvider, Provider<SalesLibraryView> viewProvider) {
    return new SalesLibraryModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  /**
   * Performs the same construction with ready values; a null presenter from the module throws
   * NullPointerException.
   */
  public static SalesLibraryPresenter providePresenter(SalesLibraryModule instance, RxSchedulers schedulers, SalesLibraryModel model, SalesLibraryView view) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(schedulers, model, view));
  }
}
