/*
 * Builds a TeamChatPagerPresenter by resolving the schedulers, model and view through their
 * providers and handing them to TeamChatPagerModule.providePresenter. In the component the model
 * and view providers are memoized. The presenter therefore receives the same view that is injected
 * into the fragment, and the same model that view was built with.
 */
package com.prilenix.leads.c_main.view.b_team_chat.dagger;

import com.prilenix.leads.c_main.view.b_team_chat.core.TeamChatPagerModel;
import com.prilenix.leads.c_main.view.b_team_chat.core.TeamChatPagerPresenter;
import com.prilenix.leads.c_main.view.b_team_chat.core.TeamChatPagerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class TeamChatPagerModule_ProvidePresenterFactory implements Factory<TeamChatPagerPresenter> {
  private final TeamChatPagerModule module;

  /**
   * Backed in the component by AppComponent.rxSchedulers, which is queried again on each get.
   */
  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<TeamChatPagerModel> modelProvider;

  private final Provider<TeamChatPagerView> viewProvider;

  public TeamChatPagerModule_ProvidePresenterFactory(TeamChatPagerModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<TeamChatPagerModel> modelProvider,
      Provider<TeamChatPagerView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public TeamChatPagerPresenter get() {
    // The order here is schedulers, model, view, while the module passes them to the presenter
    // constructor as view, model, schedulers.
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static TeamChatPagerModule_ProvidePresenterFactory create(TeamChatPagerModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<TeamChatPagerModel> modelProvider,
      Provider<TeamChatPagerView> viewProvider) {
    return new TeamChatPagerModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  public static TeamChatPagerPresenter providePresenter(TeamChatPagerModule instance,
      RxSchedulers schedulers, TeamChatPagerModel model, TeamChatPagerView view) {
    // Throws if the module returns null. The module shown builds a new presenter on each call,
    // each with its own CompositeDisposable.
    return Preconditions.checkNotNull(instance.providePresenter(schedulers, model, view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
