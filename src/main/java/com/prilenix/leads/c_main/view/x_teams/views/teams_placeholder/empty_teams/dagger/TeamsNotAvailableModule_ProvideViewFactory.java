/*
 * Builds a TeamsNotAvailableView from the fragment and the model by calling
 * TeamsNotAvailableModule.provideView. get() resolves both providers on each call, and the static
 * provideView is the shared path that rejects a null result. The component wraps this factory in
 * DoubleCheck, so the presenter and the fragment receive one view.
 */
package com.prilenix.leads.c_main.view.x_teams.views.teams_placeholder.empty_teams.dagger;

import com.prilenix.leads.c_main.view.x_teams.views.teams_placeholder.empty_teams.TeamsNotAvailableFragment;
import com.prilenix.leads.c_main.view.x_teams.views.teams_placeholder.empty_teams.core.TeamsNotAvailableModel;
import com.prilenix.leads.c_main.view.x_teams.views.teams_placeholder.empty_teams.core.TeamsNotAvailableView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TeamsNotAvailableModule_ProvideViewFactory implements Factory<TeamsNotAvailableView> {
  private final TeamsNotAvailableModule module;

  private final Provider<TeamsNotAvailableFragment> contextProvider;

  private final Provider<TeamsNotAvailableModel> modelProvider;

  public TeamsNotAvailableModule_ProvideViewFactory(TeamsNotAvailableModule module,
      Provider<TeamsNotAvailableFragment> contextProvider,
      Provider<TeamsNotAvailableModel> modelProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public TeamsNotAvailableView get() {
    // The context is fetched before the model. The model's own factory also reads the context
    // provider, so a caching context provider gives both the same fragment.
    return provideView(module, contextProvider.get(), modelProvider.get());
  }

  public static TeamsNotAvailableModule_ProvideViewFactory create(TeamsNotAvailableModule module,
      Provider<TeamsNotAvailableFragment> contextProvider,
      Provider<TeamsNotAvailableModel> modelProvider) {
    return new TeamsNotAvailableModule_ProvideViewFactory(module, contextProvider, modelProvider);
  }

  public static TeamsNotAvailableView provideView(TeamsNotAvailableModule module,
      TeamsNotAvailableFragment context, TeamsNotAvailableModel model) {
    // A null view from the module fails here with a NullPointerException rather than later inside
    // the presenter.
    return Preconditions.checkNotNullFromProvides(module.provideView(context, model));
  }
}
