/*
 * Builds a TeamPreviewPagerView from the fragment and the model by calling
 * TeamPreviewPagerModule.provideView. get resolves the fragment provider before the model provider
 * and passes both to the static provideView, which rejects a null view. The component wraps this
 * factory in DoubleCheck.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.dagger;

import com.prilenix.leads.c_main.view.x_teams.views.team_preview.TeamPreviewPagerFragment;
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.core.TeamPreviewPagerModel;
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.core.TeamPreviewPagerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TeamPreviewPagerModule_ProvideViewFactory implements Factory<TeamPreviewPagerView> {
  private final TeamPreviewPagerModule module;

  private final Provider<TeamPreviewPagerFragment> contextProvider;

  private final Provider<TeamPreviewPagerModel> modelProvider;

  public TeamPreviewPagerModule_ProvideViewFactory(TeamPreviewPagerModule module,
      Provider<TeamPreviewPagerFragment> contextProvider,
      Provider<TeamPreviewPagerModel> modelProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public TeamPreviewPagerView get() {
    // Asking the model provider may build the model itself, which in turn needs the fragment, the
    // API service holder and the preferences.
    return provideView(module, contextProvider.get(), modelProvider.get());
  }

  public static TeamPreviewPagerModule_ProvideViewFactory create(TeamPreviewPagerModule module,
      Provider<TeamPreviewPagerFragment> contextProvider,
      Provider<TeamPreviewPagerModel> modelProvider) {
    return new TeamPreviewPagerModule_ProvideViewFactory(module, contextProvider, modelProvider);
  }

  public static TeamPreviewPagerView provideView(TeamPreviewPagerModule module,
      TeamPreviewPagerFragment context, TeamPreviewPagerModel model) {
    // A null view from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideView(context, model));
  }
}
