/*
 * Supplies a TeamExpertAIPresenter by fetching the schedulers, model and view from their providers
 * and handing them to TeamExpertAIModule.providePresenter. Apart from the module and the three
 * providers the factory keeps no state. Every get() therefore repeats all three lookups and the
 * module call. A null presenter from the module is rejected by
 * Preconditions.checkNotNullFromProvides rather than passed on.
 */
package com.prilenix.leads.c_main.view.c_sales_pro.dagger;

import com.prilenix.leads.c_main.view.c_sales_pro.core.TeamExpertAIModel;
import com.prilenix.leads.c_main.view.c_sales_pro.core.TeamExpertAIView;
import com.prilenix.leads.c_main.view.x_teams.views.teams_expert.core.TeamExpertAIPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class TeamExpertAIModule_ProvidePresenterFactory implements Factory<TeamExpertAIPresenter> {
  private final TeamExpertAIModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<TeamExpertAIModel> modelProvider;

  private final Provider<TeamExpertAIView> viewProvider;

  public TeamExpertAIModule_ProvidePresenterFactory(TeamExpertAIModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<TeamExpertAIModel> modelProvider,
      Provider<TeamExpertAIView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public TeamExpertAIPresenter get() {
    // The values are fetched in the order schedulers, model, view. If a later provider fails, the
    // earlier ones have already been asked, and the module is not called.
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static TeamExpertAIModule_ProvidePresenterFactory create(TeamExpertAIModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<TeamExpertAIModel> modelProvider,
      Provider<TeamExpertAIView> viewProvider) {
    return new TeamExpertAIModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  /**
   * This static entry lets a caller that already has the schedulers, model and view build a
   * presenter directly. It keeps the same null check.
   */
  public static TeamExpertAIPresenter providePresenter(TeamExpertAIModule instance,
      RxSchedulers schedulers, TeamExpertAIModel model, TeamExpertAIView view) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(schedulers, model, view));
  }
}
