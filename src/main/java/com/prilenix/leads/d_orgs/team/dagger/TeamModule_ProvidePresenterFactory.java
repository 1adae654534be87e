/*
 * Produces TeamPresenter instances by fetching schedulers, a TeamModel and a TeamView from their
 * providers and passing them to TeamModule.providePresenter. The static providePresenter method
 * does the module call and the null check.
 */
package com.prilenix.leads.d_orgs.team.dagger;

import com.prilenix.leads.d_orgs.team.core.TeamModel;
import com.prilenix.leads.d_orgs.team.core.TeamPresenter;
import com.prilenix.leads.d_orgs.team.core.TeamView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class TeamModule_ProvidePresenterFactory implements Factory<TeamPresenter> {
  private final TeamModule module;

  /**
   * The providers are stored, not queried, at construction, so they can be built before their own
   * dependencies are ready.
   */
  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<TeamModel> modelProvider;

  private final Provider<TeamView> viewProvider;

  public TeamModule_ProvidePresenterFactory(TeamModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<TeamModel> modelProvider,
      Provider<TeamView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public TeamPresenter get() {
    // Fetching modelProvider here can in turn build a model through its own factory; this factory
    // itself caches nothing between calls.
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static TeamModule_ProvidePresenterFactory create(TeamModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<TeamModel> modelProvider,
      Provider<TeamView> viewProvider) {
    return new TeamModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  public static TeamPresenter providePresenter(TeamModule instance, RxSchedulers rxSchedulers,
      TeamModel model, TeamView view) {
    // A null presenter from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePresenter(rxSchedulers, model, view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
