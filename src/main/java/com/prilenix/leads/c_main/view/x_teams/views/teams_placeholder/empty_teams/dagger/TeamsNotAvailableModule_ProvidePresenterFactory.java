/*
 * Builds a TeamsNotAvailablePresenter from the schedulers, the model and the view by calling
 * TeamsNotAvailableModule.providePresenter. get() resolves the three providers and delegates to
 * the static providePresenter. Because the component passes its cached model and view providers
 * here, the presenter shares those instances with the view and the fragment.
 */
package com.prilenix.leads.c_main.view.x_teams.views.teams_placeholder.empty_teams.dagger;

import com.prilenix.leads.c_main.view.x_teams.views.teams_placeholder.empty_teams.core.TeamsNotAvailableModel;
import com.prilenix.leads.c_main.view.x_teams.views.teams_placeholder.empty_teams.core.TeamsNotAvailablePresenter;
import com.prilenix.leads.c_main.view.x_teams.views.teams_placeholder.empty_teams.core.TeamsNotAvailableView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class TeamsNotAvailableModule_ProvidePresenterFactory implements Factory<TeamsNotAvailablePresenter> {
  private final TeamsNotAvailableModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<TeamsNotAvailableModel> modelProvider;

  private final Provider<TeamsNotAvailableView> viewProvider;

  public TeamsNotAvailableModule_ProvidePresenterFactory(TeamsNotAvailableModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<TeamsNotAvailableModel> modelProvider,
      Provider<TeamsNotAvailableView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public TeamsNotAvailablePresenter get() {
    // Fetching the view also triggers its creation, and that in turn fetches the model. The model
    // provider is already asked for one argument earlier, so a caching model provider must return
    // the same instance to both.
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static TeamsNotAvailableModule_ProvidePresenterFactory create(
      TeamsNotAvailableModule module, Provider<RxSchedulers> schedulersProvider,
      Provider<TeamsNotAvailableModel> modelProvider,
      Provider<TeamsNotAvailableView> viewProvider) {
    return new TeamsNotAvailableModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  public static TeamsNotAvailablePresenter providePresenter(TeamsNotAvailableModule module,
      RxSchedulers schedulers, TeamsNotAvailableModel model, TeamsNotAvailableView view) {
    // checkNotNullFromProvides turns a null presenter from the module into an immediate
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.providePresenter(schedulers, model, view));
  }
}
