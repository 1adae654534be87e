/*
 * Creates a TeamCoursePresenter from RxSchedulers, a TeamCourseModel and a TeamCourseView through
 * TeamCourseModule.providePresenter. On every call, get() resolves the schedulers, the model and
 * the view in that order. It forwards them to the static providePresenter, which throws
 * NullPointerException on a null result. The presenter shares one model with the view only if the
 * model provider passed in is memoized.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.dagger;

import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.core.TeamCourseModel;
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.core.TeamCoursePresenter;
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.core.TeamCourseView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class TeamCourseModule_ProvidePresenterFactory implements Factory<TeamCoursePresenter> {
  private final TeamCourseModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<TeamCourseModel> modelProvider;

  private final Provider<TeamCourseView> viewProvider;

  public TeamCourseModule_ProvidePresenterFactory(TeamCourseModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<TeamCourseModel> modelProvider,
      Provider<TeamCourseView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public TeamCoursePresenter get() {
    // Resolving the view provider may itself resolve the model again; with a memoized model
    // provider, both calls return the same object.
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static TeamCourseModule_ProvidePresenterFactory create(TeamCourseModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<TeamCourseModel> modelProvider,
      Provider<TeamCourseView> viewProvider) {
    return new TeamCourseModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  /**
   * Takes the values directly, so callers outside Dagger can build a presenter with their own
   * collaborators.
   */
  public static TeamCoursePresenter providePresenter(TeamCourseModule instance,
      RxSchedulers schedulers, TeamCourseModel model, TeamCourseView view) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(schedulers, model, view));
  }
}
