/*
 * Supplies a TeamsPresenter by calling TeamsModule.providePresenter with schedulers, model and
 * view fetched from providers on each get. create only stores the providers without calling them,
 * so building this factory builds no dependencies. A null presenter from the module raises an
 * exception. DaggerTeamsComponent wraps this factory in DoubleCheck, so its get runs at most once
 * per component.
 */
package com.prilenix.leads.c_main.view.x_teams.dagger;

import com.prilenix.leads.c_main.view.x_teams.core.TeamsModel;
import com.prilenix.leads.c_main.view.x_teams.core.TeamsPresenter;
import com.prilenix.leads.c_main.view.x_teams.core.TeamsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

@SuppressWarnings("all")
public final class TeamsModule_ProvidePresenterFactory implements Factory<TeamsPresenter> {
  private final TeamsModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<TeamsModel> modelProvider;

  private final Provider<TeamsView> viewProvider;

  public TeamsModule_ProvidePresenterFactory(TeamsModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<TeamsModel> modelProvider,
      Provider<TeamsView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public TeamsPresenter get() {
    // Fetching the model and view here may be what first constructs them, along with the fragment
    // context behind them, if nothing requested them earlier.
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static TeamsModule_ProvidePresenterFactory create(TeamsModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<TeamsModel> modelProvider,
      Provider<TeamsView> viewProvider) {
    return new TeamsModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  public static TeamsPresenter providePresenter(TeamsModule module, RxSchedulers schedulers,
      TeamsModel model, TeamsView view) {
    return Preconditions.checkNotNullFromProvides(module.providePresenter(schedulers, model, view));
  }
}
