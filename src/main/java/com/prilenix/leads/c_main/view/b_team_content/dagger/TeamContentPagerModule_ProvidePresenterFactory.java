/*
 * Builds the presenter on demand. The factory stores the module and providers for the schedulers,
 * model and view; each get() resolves all three and hands them to the static providePresenter,
 * which calls the module and rejects a null result with NullPointerException. This factory holds
 * no cache, so repeated get() calls yield separate presenters, each with its own
 * CompositeDisposable, unless the factory is wrapped in DoubleCheck.
 */
package com.prilenix.leads.c_main.view.b_team_content.dagger;

import com.prilenix.leads.c_main.view.b_team_content.core.TeamContentPagerModel;
import com.prilenix.leads.c_main.view.b_team_content.core.TeamContentPagerPresenter;
import com.prilenix.leads.c_main.view.b_team_content.core.TeamContentPagerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class TeamContentPagerModule_ProvidePresenterFactory implements Factory<TeamContentPagerPresenter> {
  private final TeamContentPagerModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<TeamContentPagerModel> modelProvider;

  private final Provider<TeamContentPagerView> viewProvider;

  public TeamContentPagerModule_ProvidePresenterFactory(
      TeamContentPagerModule module,
      Provider<RxSchedulers> schedulersProvider,
      Provider<TeamContentPagerModel> modelProvider,
      Provider<TeamContentPagerView> viewProvider) {
    this.module = module;

    this.schedulersProvider = schedulersProvider;

    this.modelProvider = modelProvider;

    this.viewProvider = viewProvider;
  }

  @Override
  public TeamContentPagerPresenter get() {
    // The presenter and the view it receives share one model only when modelProvider is a cached
    // provider that also feeds the view factory, as in the component; with uncached providers,
    // each would get a different model.
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static TeamContentPagerModule_ProvidePresenterFactory create(
      TeamContentPagerModule module,
      Provider<RxSchedulers> schedulersProvider,
      Provider<TeamContentPagerModel> modelProvider,
      Provider<TeamContentPagerView> viewProvider) {
    return new TeamContentPagerModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  /**
   * Static so the construction and null check are usable without building a factory.
   */
  public static TeamContentPagerPresenter providePresenter(
      TeamContentPagerModule instance,
      RxSchedulers schedulers,
      TeamContentPagerModel model,
      TeamContentPagerView view) {
    return Preconditions.checkNotNull(
        instance.providePresenter(schedulers, model, view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
