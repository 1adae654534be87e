/*
 * Supplies the presenter by passing schedulers, model and view, each from its own provider, to the
 * module. Every `get` repeats the lookups and the module call. In the component the model and view
 * providers are memoized, so a repeated presenter creation would still reuse one model and one
 * view.
 */
package com.prilenix.leads.d_nav_chat.activitys.dagger;

import com.prilenix.leads.d_nav_chat.activitys.core.NavActivitysModel;
import com.prilenix.leads.d_nav_chat.activitys.core.NavActivitysPresenter;
import com.prilenix.leads.d_nav_chat.activitys.core.NavActivitysView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class NavActivitysModule_ProvidePresenterFactory implements Factory<NavActivitysPresenter> {
  private final NavActivitysModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<NavActivitysModel> modelProvider;

  private final Provider<NavActivitysView> viewProvider;

  public NavActivitysModule_ProvidePresenterFactory(NavActivitysModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<NavActivitysModel> modelProvider,
      Provider<NavActivitysView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public NavActivitysPresenter get() {
    // Arguments are resolved left to right, so the model and everything it needs are obtained
    // before the view.
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static NavActivitysModule_ProvidePresenterFactory create(NavActivitysModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<NavActivitysModel> modelProvider,
      Provider<NavActivitysView> viewProvider) {
    return new NavActivitysModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  /**
   * Null from the module is turned into a `NullPointerException` here instead of surfacing later
   * in the fragment.
   */
  public static NavActivitysPresenter providePresenter(NavActivitysModule instance,
      RxSchedulers schedulers, NavActivitysModel model, NavActivitysView view) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(schedulers, model, view));
  }
}
