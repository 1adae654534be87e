/*
 * Builds a TeamChatAIPresenter by handing RxSchedulers, a TeamChatAIModel and a TeamChatAIView,
 * each from its own Provider, to TeamChatAIModule.providePresenter. Both the instance get() and
 * the static providePresenter end in that one module call and its null check.
 */
package com.prilenix.leads.c_main.view.c_sales_pro.dagger;

import com.prilenix.leads.c_main.view.c_sales_pro.core.TeamChatAIModel;
import com.prilenix.leads.c_main.view.c_sales_pro.core.TeamChatAIView;
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_chat.core.TeamChatAIPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class TeamChatAIModule_ProvidePresenterFactory implements Factory<TeamChatAIPresenter> {
  private final TeamChatAIModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<TeamChatAIModel> modelProvider;

  private final Provider<TeamChatAIView> viewProvider;

  public TeamChatAIModule_ProvidePresenterFactory(TeamChatAIModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<TeamChatAIModel> modelProvider,
      Provider<TeamChatAIView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public TeamChatAIPresenter get() {
    // Resolution order is schedulers, then model, then view, following Java's left-to-right
    // argument evaluation. No result is kept, so each get() resolves all three again and calls the
    // module again.
    return providePresenter(
        module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static TeamChatAIModule_ProvidePresenterFactory create(TeamChatAIModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<TeamChatAIModel> modelProvider,
      Provider<TeamChatAIView> viewProvider) {
    return new TeamChatAIModule_ProvidePresenterFactory(
        module, schedulersProvider, modelProvider, viewProvider);
  }

  public static TeamChatAIPresenter providePresenter(TeamChatAIModule instance,
      RxSchedulers schedulers, TeamChatAIModel model, TeamChatAIView view) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException instead of
    // returning it.
    return Preconditions.checkNotNullFromProvides(
        instance.providePresenter(schedulers, model, view));
  }
}
