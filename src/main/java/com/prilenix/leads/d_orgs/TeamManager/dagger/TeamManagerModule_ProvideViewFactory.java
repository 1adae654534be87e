/*
 * Supplies the TeamManagerView from TeamManagerModule.provideView, passing the fragment as context
 * and the model. Each get() resolves both providers and calls the module. The component caches the
 * result, so the presenter and the fragment receive one shared view.
 */
package com.prilenix.leads.d_orgs.TeamManager.dagger;

import com.prilenix.leads.d_orgs.TeamManager.TeamManagerFragment;
import com.prilenix.leads.d_orgs.TeamManager.core.TeamManagerModel;
import com.prilenix.leads.d_orgs.TeamManager.core.TeamManagerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TeamManagerModule_ProvideViewFactory implements Factory<TeamManagerView> {
  private final TeamManagerModule module;

  private final Provider<TeamManagerFragment> contextProvider;

  private final Provider<TeamManagerModel> modelProvider;

  public TeamManagerModule_ProvideViewFactory(TeamManagerModule module,
      Provider<TeamManagerFragment> contextProvider, Provider<TeamManagerModel> modelProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public TeamManagerView get() {
    // The fragment is resolved first, then the model. Resolving the model itself also resolves the
    // fragment again, which the cached provider returns unchanged.
    return provideView(module, contextProvider.get(), modelProvider.get());
  }

  public static TeamManagerModule_ProvideViewFactory create(TeamManagerModule module,
      Provider<TeamManagerFragment> contextProvider, Provider<TeamManagerModel> modelProvider) {
    return new TeamManagerModule_ProvideViewFactory(module, contextProvider, modelProvider);
  }

  public static TeamManagerView provideView(TeamManagerModule instance, TeamManagerFragment coreContext,
      TeamManagerModel model) {
    // A null view from the module throws NullPointerException naming the provides method.
    return Preconditions.checkNotNullFromProvides(instance.provideView(coreContext, model));
  }
}
