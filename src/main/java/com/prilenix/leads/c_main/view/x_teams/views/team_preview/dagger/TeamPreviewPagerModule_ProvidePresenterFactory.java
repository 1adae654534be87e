/*
 * Builds a TeamPreviewPagerPresenter from schedulers, a model and a view by calling
 * TeamPreviewPagerModule.providePresenter. get resolves the three providers in that order and
 * passes the results to the static providePresenter, which rejects a null presenter. Nothing is
 * cached here; reuse comes from how the component wraps this factory.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.dagger;

import com.prilenix.leads.c_main.view.x_teams.views.team_preview.core.TeamPreviewPagerModel;
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.core.TeamPreviewPagerPresenter;
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.core.TeamPreviewPagerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class TeamPreviewPagerModule_ProvidePresenterFactory implements Factory<TeamPreviewPagerPresenter> {
  private final TeamPreviewPagerModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<TeamPreviewPagerModel> modelProvider;

  private final Provider<TeamPreviewPagerView> viewProvider;

  public TeamPreviewPagerModule_ProvidePresenterFactory(TeamPreviewPagerModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<TeamPreviewPagerModel> modelProvider,
      Provider<TeamPreviewPagerView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public TeamPreviewPagerPresenter get() {
    // In the component the model provider is shared with the view factory, so by the time
    // viewProvider is asked, the view is built on the same model the presenter gets.
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static TeamPreviewPagerModule_ProvidePresenterFactory create(
      TeamPreviewPagerModule module, Provider<RxSchedulers> schedulersProvider,
      Provider<TeamPreviewPagerModel> modelProvider,
      Provider<TeamPreviewPagerView> viewProvider) {
    return new TeamPreviewPagerModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  public static TeamPreviewPagerPresenter providePresenter(TeamPreviewPagerModule module,
      RxSchedulers schedulers, TeamPreviewPagerModel model, TeamPreviewPagerView view) {
    // A null presenter from the module fails with a NullPointerException instead of reaching the
    // fragment.
    return Preconditions.checkNotNullFromProvides(module.providePresenter(schedulers, model, view));
  }
}
