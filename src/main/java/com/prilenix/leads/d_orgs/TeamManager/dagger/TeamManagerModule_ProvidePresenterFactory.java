/*
 * Supplies the TeamManagerPresenter from TeamManagerModule.providePresenter, giving it schedulers,
 * the model and the view. get() resolves all three providers on each call. In the component, the
 * model and view providers are cached, so the presenter shares their instances with the view and
 * the fragment.
 */
package com.prilenix.leads.d_orgs.TeamManager.dagger;

import com.prilenix.leads.d_orgs.TeamManager.core.TeamManagerModel;
import com.prilenix.leads.d_orgs.TeamManager.core.TeamManagerPresenter;
import com.prilenix.leads.d_orgs.TeamManager.core.TeamManagerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class TeamManagerModule_ProvidePresenterFactory implements Factory<TeamManagerPresenter> {
  private final TeamManagerModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<TeamManagerModel> modelProvider;

  private final Provider<TeamManagerView> viewProvider;

  public TeamManagerModule_ProvidePresenterFactory(TeamManagerModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<TeamManagerModel> modelProvider,
      Provider<TeamManagerView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public TeamManagerPresenter get() {
    // The model is resolved before the view. The view's own factory asks for the model too, and
    // with cached providers both get the same instance.
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static TeamManagerModule_ProvidePresenterFactory create(TeamManagerModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<TeamManagerModel> modelProvider,
      Provider<TeamManagerView> viewProvider) {
    return new TeamManagerModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  public static TeamManagerPresenter providePresenter(TeamManagerModule instance,
      RxSchedulers schedulers, TeamManagerModel model, TeamManagerView view) {
    // Throws NullPointerException if the module returns null, so a presenter is always non-null
    // when injected.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(schedulers, model, view));
  }
}
