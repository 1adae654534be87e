/*
 * Creates a TeamMembersPresenter from the schedulers, the model and the view, each fetched from
 * its provider when get() runs and passed to the module's providePresenter. In this document's
 * component the model and view providers are cached, so repeated get() calls reuse one model and
 * one view. The schedulers provider, by contrast, reads the AppComponent each time.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_members.dagger;

import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_members.core.TeamMembersModel;
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_members.core.TeamMembersPresenter;
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_members.core.TeamMembersView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TeamMembersModule_ProvidePresenterFactory implements Factory<TeamMembersPresenter> {
  private final TeamMembersModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<TeamMembersModel> modelProvider;

  private final Provider<TeamMembersView> viewProvider;

  public TeamMembersModule_ProvidePresenterFactory(TeamMembersModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<TeamMembersModel> modelProvider,
      Provider<TeamMembersView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public TeamMembersPresenter get() {
    // Providers are read in the order schedulers, model, view, once per get() call.
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static TeamMembersModule_ProvidePresenterFactory create(TeamMembersModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<TeamMembersModel> modelProvider,
      Provider<TeamMembersView> viewProvider) {
    return new TeamMembersModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  public static TeamMembersPresenter providePresenter(TeamMembersModule module,
      RxSchedulers schedulers, TeamMembersModel model, TeamMembersView view) {
    // The null check makes a module that returns null fail here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.providePresenter(schedulers, model, view));
  }
}
