/*
 * Produces a TeamChatAIView by passing the TeamChatAIFragment and TeamChatAIModel from two
 * Providers to TeamChatAIModule.provideView and checking the result for null.
 */
package com.prilenix.leads.c_main.view.c_sales_pro.dagger;

import com.prilenix.leads.c_main.view.c_sales_pro.TeamChatAIFragment;
import com.prilenix.leads.c_main.view.c_sales_pro.core.TeamChatAIModel;
import com.prilenix.leads.c_main.view.c_sales_pro.core.TeamChatAIView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TeamChatAIModule_ProvideViewFactory implements Factory<TeamChatAIView> {
  private final TeamChatAIModule module;

  private final Provider<TeamChatAIFragment> contextProvider;

  private final Provider<TeamChatAIModel> modelProvider;

  public TeamChatAIModule_ProvideViewFactory(TeamChatAIModule module,
      Provider<TeamChatAIFragment> contextProvider, Provider<TeamChatAIModel> modelProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public TeamChatAIView get() {
    // The fragment provider is asked before the model provider. Each get() repeats both lookups
    // and the module call, so reuse of one view depends on the providers and the module, not on
    // this class.
    return provideView(module, contextProvider.get(), modelProvider.get());
  }

  public static TeamChatAIModule_ProvideViewFactory create(TeamChatAIModule module,
      Provider<TeamChatAIFragment> contextProvider, Provider<TeamChatAIModel> modelProvider) {
    return new TeamChatAIModule_ProvideViewFactory(module, contextProvider, modelProvider);
  }

  public static TeamChatAIView provideView(TeamChatAIModule instance, TeamChatAIFragment context,
      TeamChatAIModel model) {
    // Throws NullPointerException when the module's provideView gives back null.
    return Preconditions.checkNotNullFromProvides(instance.provideView(context, model));
  }
}
