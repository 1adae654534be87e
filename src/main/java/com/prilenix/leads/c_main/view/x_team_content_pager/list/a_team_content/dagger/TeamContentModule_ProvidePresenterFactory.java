/*
 * Builds a TeamContentPresenter from the schedulers, the model and the view, resolving each
 * through its Provider when get runs and passing them to the module's providePresenter. Resolving
 * the model can in turn resolve the fragment, API holder and preferences through the model's own
 * factory. A null presenter from the module throws NullPointerException.
 */
package com.prilenix.leads.c_main.view.x_team_content_pager.list.a_team_content.dagger;

import com.prilenix.leads.c_main.view.x_team_content_pager.list.a_team_content.core.TeamContentModel;
import com.prilenix.leads.c_main.view.x_team_content_pager.list.a_team_content.core.TeamContentPresenter;
import com.prilenix.leads.c_main.view.x_team_content_pager.list.a_team_content.core.TeamContentView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class TeamContentModule_ProvidePresenterFactory implements Factory<TeamContentPresenter> {
  private final TeamContentModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<TeamContentModel> modelProvider;

  private final Provider<TeamContentView> viewProvider;

  public TeamContentModule_ProvidePresenterFactory(TeamContentModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<TeamContentModel> modelProvider,
      Provider<TeamContentView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public TeamContentPresenter get() {
    // Argument order follows the module method: schedulers, model, view. With the component's
    // DoubleCheck wiring, the model and view are the same instances that other users receive.
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static TeamContentModule_ProvidePresenterFactory create(TeamContentModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<TeamContentModel> modelProvider,
      Provider<TeamContentView> viewProvider) {
    return new TeamContentModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  /**
   * Static so a presenter can be built from values already resolved, without a factory instance.
   */
  public static TeamContentPresenter providePresenter(TeamContentModule instance,
      RxSchedulers schedulers, TeamContentModel model, TeamContentView view) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(schedulers, model, view));
  }
}
