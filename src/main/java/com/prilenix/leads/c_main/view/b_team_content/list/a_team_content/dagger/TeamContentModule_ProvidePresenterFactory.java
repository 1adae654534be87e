/*
 * Produces a TeamContentPresenter by resolving the schedulers, model and view providers and
 * passing them to TeamContentModule.providePresenter. A null result is rejected with a
 * NullPointerException.
 */
package com.prilenix.leads.c_main.view.b_team_content.list.a_team_content.dagger;

import com.prilenix.leads.c_main.view.b_team_content.list.a_team_content.core.TeamContentModel;
import com.prilenix.leads.c_main.view.b_team_content.list.a_team_content.core.TeamContentPresenter;
import com.prilenix.leads.c_main.view.b_team_content.list.a_team_content.core.TeamContentView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

@SuppressWarnings("ALL")
public final class TeamContentModule_ProvidePresenterFactory
    implements Factory<TeamContentPresenter> {
  private final TeamContentModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<TeamContentModel> modelProvider;

  private final Provider<TeamContentView> viewProvider;

  public TeamContentModule_ProvidePresenterFactory(
      TeamContentModule module,
      Provider<RxSchedulers> schedulersProvider,
      Provider<TeamContentModel> modelProvider,
      Provider<TeamContentView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public TeamContentPresenter get() {
    // Resolved left to right: schedulers, then model, then view; the first modelProvider.get() may
    // build the model and call AppComponent, so failures there surface from this call.
    return providePresenter(
        module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static TeamContentModule_ProvidePresenterFactory create(
      TeamContentModule module,
      Provider<RxSchedulers> schedulersProvider,
      Provider<TeamContentModel> modelProvider,
      Provider<TeamContentView> viewProvider) {
    return new TeamContentModule_ProvidePresenterFactory(
        module, schedulersProvider, modelProvider, viewProvider);
  }

  /**
   * The module gives each presenter its own new CompositeDisposable, so calling this twice yields
   * two presenters with separate containers.
   */
  public static TeamContentPresenter providePresenter(
      TeamContentModule instance,
      RxSchedulers schedulers,
      TeamContentModel model,
      TeamContentView view) {
    return Preconditions.checkNotNull(
        instance.providePresenter(schedulers, model, view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
