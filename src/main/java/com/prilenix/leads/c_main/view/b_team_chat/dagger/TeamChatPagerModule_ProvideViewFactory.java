/*
 * Builds a TeamChatPagerView by resolving the fragment and model providers and passing them to
 * TeamChatPagerModule.provideView. Each get builds a new view unless the factory is wrapped. The
 * component wraps it in DoubleCheck, so one view serves both the fragment and the presenter.
 */
package com.prilenix.leads.c_main.view.b_team_chat.dagger;

import com.prilenix.leads.c_main.view.b_team_chat.TeamChatPagerFragment;
import com.prilenix.leads.c_main.view.b_team_chat.core.TeamChatPagerModel;
import com.prilenix.leads.c_main.view.b_team_chat.core.TeamChatPagerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TeamChatPagerModule_ProvideViewFactory implements Factory<TeamChatPagerView> {
  private final TeamChatPagerModule module;

  /**
   * In the component this yields the fragment held by TeamChatPagerContextModule.
   */
  private final Provider<TeamChatPagerFragment> contextProvider;

  private final Provider<TeamChatPagerModel> modelProvider;

  public TeamChatPagerModule_ProvideViewFactory(TeamChatPagerModule module,
      Provider<TeamChatPagerFragment> contextProvider,
      Provider<TeamChatPagerModel> modelProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public TeamChatPagerView get() {
    // The fragment is resolved before the model, and resolving the model also fetches the fragment
    // again through the model factory's own provider.
    return provideView(module, contextProvider.get(), modelProvider.get());
  }

  public static TeamChatPagerModule_ProvideViewFactory create(TeamChatPagerModule module,
      Provider<TeamChatPagerFragment> contextProvider,
      Provider<TeamChatPagerModel> modelProvider) {
    return new TeamChatPagerModule_ProvideViewFactory(module, contextProvider, modelProvider);
  }

  public static TeamChatPagerView provideView(TeamChatPagerModule instance,
      TeamChatPagerFragment context, TeamChatPagerModel model) {
    // Throws if provideView returns null.
    return Preconditions.checkNotNull(instance.provideView(context, model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
