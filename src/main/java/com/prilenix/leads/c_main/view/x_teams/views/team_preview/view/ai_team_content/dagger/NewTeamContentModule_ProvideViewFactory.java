/*
 * Builds a NewTeamContentView from the fragment and the model through the content module's
 * provideView. get() resolves both providers on each call, and the static provideView accepts
 * values that are already resolved. Any caching is up to the provider that wraps this factory.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.dagger;

import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.NewTeamContentFragment;
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.core.NewTeamContentModel;
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.core.NewTeamContentView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewTeamContentModule_ProvideViewFactory implements Factory<NewTeamContentView> {
  private final NewTeamContentModule module;

  private final Provider<NewTeamContentFragment> contextProvider;

  private final Provider<NewTeamContentModel> modelProvider;

  public NewTeamContentModule_ProvideViewFactory(NewTeamContentModule module,
      Provider<NewTeamContentFragment> contextProvider,
      Provider<NewTeamContentModel> modelProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public NewTeamContentView get() {
    // The fragment is resolved before the model; the model factory also asks for the fragment, so
    // in the component both receive the same cached fragment.
    return provideView(module, contextProvider.get(), modelProvider.get());
  }

  public static NewTeamContentModule_ProvideViewFactory create(NewTeamContentModule module,
      Provider<NewTeamContentFragment> contextProvider,
      Provider<NewTeamContentModel> modelProvider) {
    return new NewTeamContentModule_ProvideViewFactory(module, contextProvider, modelProvider);
  }

  /**
   * A null view from the module throws NullPointerException.
   */
  public static NewTeamContentView provideView(NewTeamContentModule instance,
      NewTeamContentFragment context, NewTeamContentModel model) {
    return Preconditions.checkNotNullFromProvides(instance.provideView(context, model));
  }
}
