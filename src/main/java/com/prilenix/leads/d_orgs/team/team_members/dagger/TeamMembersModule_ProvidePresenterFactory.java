/*
 * Provider for the TeamMembersPresenter binding. It holds three upstream providers and, on each
 * get, resolves schedulers, model and view and passes them to the module through the static
 * providePresenter. That method turns a null presenter into a NullPointerException. The factory
 * itself caches nothing, so repeated gets build new presenters, each with a new
 * CompositeDisposable, unless a caching wrapper sits in front as it does in the component.
 */
package com.prilenix.leads.d_orgs.team.team_members.dagger;

import com.prilenix.leads.d_orgs.team.team_members.core.TeamMembersModel;
import com.prilenix.leads.d_orgs.team.team_members.core.TeamMembersPresenter;
import com.prilenix.leads.d_orgs.team.team_members.core.TeamMembersView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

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
    // Resolution runs schedulers, then model, then view. Getting the model may in turn resolve the
    // fragment and the preferences, so a failure in any of those stops the view from being
    // requested.
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static TeamMembersModule_ProvidePresenterFactory create(TeamMembersModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<TeamMembersModel> modelProvider,
      Provider<TeamMembersView> viewProvider) {
    return new TeamMembersModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  /**
   * Lets a caller that already holds all three values build a presenter directly, with the same
   * null check.
   */
  public static TeamMembersPresenter providePresenter(TeamMembersModule instance,
      RxSchedulers schedulers, TeamMembersModel model, TeamMembersView view) {
    return Preconditions.checkNotNull(instance.providePresenter(schedulers, model, view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
