/*
 * Builds a CollageContentPresenter from RxSchedulers, a CollageContentModel and a
 * CollageContentView through CollageContentModule.providePresenter. get resolves the three
 * providers and calls the static providePresenter, which throws a NullPointerException on a null
 * presenter. The presenter shares its model and view with other users only when those providers
 * return the same instance each time.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.view.dagger;

import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.view.core.CollageContentModel;
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.view.core.CollageContentPresenter;
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.view.core.CollageContentView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class CollageContentModule_ProvidePresenterFactory implements Factory<CollageContentPresenter> {
  private final CollageContentModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<CollageContentModel> modelProvider;

  private final Provider<CollageContentView> viewProvider;

  public CollageContentModule_ProvidePresenterFactory(CollageContentModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<CollageContentModel> modelProvider,
      Provider<CollageContentView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public CollageContentPresenter get() {
    // The model provider resolves before the view provider, so any work done while building the
    // model runs first.
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static CollageContentModule_ProvidePresenterFactory create(CollageContentModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<CollageContentModel> modelProvider,
      Provider<CollageContentView> viewProvider) {
    return new CollageContentModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  public static CollageContentPresenter providePresenter(CollageContentModule module,
      RxSchedulers schedulers, CollageContentModel model, CollageContentView view) {
    return Preconditions.checkNotNullFromProvides(module.providePresenter(schedulers, model, view));
  }
}
