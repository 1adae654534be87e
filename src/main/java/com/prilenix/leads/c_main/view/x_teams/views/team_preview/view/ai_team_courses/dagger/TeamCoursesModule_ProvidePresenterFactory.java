/*
 * Builds a TeamCoursesPresenter from schedulers, a model and a view through
 * TeamCoursesModule.providePresenter. The providers are stored at construction and resolved on
 * each get. In the component, the model and view providers are cached, so the presenter gets the
 * same model the view holds.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.dagger;

import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.core.TeamCoursesModel;
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.core.TeamCoursesPresenter;
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.core.TeamCoursesView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class TeamCoursesModule_ProvidePresenterFactory implements Factory<TeamCoursesPresenter> {
  private final TeamCoursesModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<TeamCoursesModel> modelProvider;

  private final Provider<TeamCoursesView> viewProvider;

  public TeamCoursesModule_ProvidePresenterFactory(TeamCoursesModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<TeamCoursesModel> modelProvider,
      Provider<TeamCoursesView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  /**
   * Asks for the model before the view. Because the view's own factory also needs the model, the
   * cached model provider in the component means both requests yield one model object.
   */
  @Override
  public TeamCoursesPresenter get() {
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static TeamCoursesModule_ProvidePresenterFactory create(TeamCoursesModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<TeamCoursesModel> modelProvider,
      Provider<TeamCoursesView> viewProvider) {
    return new TeamCoursesModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  /**
   * Throws NullPointerException if the module returns a null presenter.
   */
  public static TeamCoursesPresenter providePresenter(TeamCoursesModule instance,
      RxSchedulers rxSchedulers, TeamCoursesModel model, TeamCoursesView view) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(rxSchedulers, model, view));
  }
}
