/*
 * Builds a DashboardListPresenter on each get. It pulls schedulers, model and view from their
 * providers and hands them to DashboardListModule.providePresenter, which returns a presenter with
 * a new CompositeDisposable.
 */
package com.prilenix.leads.c_main.view.e_dashboard.dagger;

import com.prilenix.leads.c_main.view.e_dashboard.core.DashboardListModel;
import com.prilenix.leads.c_main.view.e_dashboard.core.DashboardListPresenter;
import com.prilenix.leads.c_main.view.e_dashboard.core.DashboardListView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class DashboardListModule_ProvidePresenterFactory implements Factory<DashboardListPresenter> {
  private final DashboardListModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<DashboardListModel> modelProvider;

  /**
   * In the component the model and view providers are both cached, so the presenter gets the
   * instances that the fragment also uses.
   */
  private final Provider<DashboardListView> viewProvider;

  public DashboardListModule_ProvidePresenterFactory(DashboardListModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<DashboardListModel> modelProvider,
      Provider<DashboardListView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public DashboardListPresenter get() {
    // Arguments are fetched in order: schedulers, model, view. When the model is cached, the
    // view's own model lookup returns that same model.
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static DashboardListModule_ProvidePresenterFactory create(DashboardListModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<DashboardListModel> modelProvider,
      Provider<DashboardListView> viewProvider) {
    return new DashboardListModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  public static DashboardListPresenter providePresenter(DashboardListModule instance,
      RxSchedulers scheduler, DashboardListModel model, DashboardListView view) {
    // A null presenter from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePresenter(scheduler, model, view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
