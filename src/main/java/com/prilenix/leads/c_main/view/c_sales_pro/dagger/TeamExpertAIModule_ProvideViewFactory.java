/*
 * Produces a TeamExpertAIView by passing the fragment and the model from their providers to
 * TeamExpertAIModule.provideView. A null result is rejected through
 * Preconditions.checkNotNullFromProvides. Each get() repeats both lookups and the module call.
 */
package com.prilenix.leads.c_main.view.c_sales_pro.dagger;

import com.prilenix.leads.c_main.view.c_sales_pro.core.TeamExpertAIModel;
import com.prilenix.leads.c_main.view.c_sales_pro.core.TeamExpertAIView;
import com.prilenix.leads.c_main.view.x_teams.views.teams_expert.TeamExpertAIFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TeamExpertAIModule_ProvideViewFactory implements Factory<TeamExpertAIView> {
  private final TeamExpertAIModule module;

  private final Provider<TeamExpertAIFragment> contextProvider;

  private final Provider<TeamExpertAIModel> modelProvider;

  public TeamExpertAIModule_ProvideViewFactory(TeamExpertAIModule module,
      Provider<TeamExpertAIFragment> contextProvider, Provider<TeamExpertAIModel> modelProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public TeamExpertAIView get() {
    // The fragment is fetched before the model. The model provider is asked anew on every call, so
    // the view gets whatever model that provider returns at that moment.
    return provideView(module, contextProvider.get(), modelProvider.get());
  }

  public static TeamExpertAIModule_ProvideViewFactory create(TeamExpertAIModule module,
      Provider<TeamExpertAIFragment> contextProvider, Provider<TeamExpertAIModel> modelProvider) {
    return new TeamExpertAIModule_ProvideViewFactory(module, contextProvider, modelProvider);
  }

  /**
   * This static form builds a view from a fragment and model already in hand, with the same null
   * check.
   */
  public static TeamExpertAIView provideView(TeamExpertAIModule instance, TeamExpertAIFragment context,
      TeamExpertAIModel model) {
    return Preconditions.checkNotNullFromProvides(instance.provideView(context, model));
  }
}
