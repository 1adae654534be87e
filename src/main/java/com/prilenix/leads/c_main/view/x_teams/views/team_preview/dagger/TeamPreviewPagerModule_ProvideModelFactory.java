/*
 * Builds a TeamPreviewPagerModel by passing the API service holder, the fragment and
 * RxSharedPreferences to TeamPreviewPagerModule.provideModel. The instance form holds providers
 * and resolves all three on each get, in parameter order, before the module method runs. The
 * static provideModel lets a caller that already has the values skip the providers. A null result
 * from the module fails with a NullPointerException.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.TeamPreviewPagerFragment;
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.core.TeamPreviewPagerModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TeamPreviewPagerModule_ProvideModelFactory implements Factory<TeamPreviewPagerModel> {
  private final TeamPreviewPagerModule module;

  private final Provider<APIServiceHolder> apiServiceHolderProvider;

  /**
   * In the component this is the same DoubleCheck-wrapped fragment provider that the view factory
   * receives, so the model and the view are built with one fragment.
   */
  private final Provider<TeamPreviewPagerFragment> contextProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public TeamPreviewPagerModule_ProvideModelFactory(TeamPreviewPagerModule module,
      Provider<APIServiceHolder> apiServiceHolderProvider,
      Provider<TeamPreviewPagerFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.apiServiceHolderProvider = apiServiceHolderProvider;
    this.contextProvider = contextProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override
  public TeamPreviewPagerModel get() {
    // Every get calls the module again; this class caches nothing, so single-instance behaviour
    // comes only from the DoubleCheck wrapper in the component.
    return provideModel(module, apiServiceHolderProvider.get(), contextProvider.get(), rxSharedPreferencesProvider.get());
  }

  public static TeamPreviewPagerModule_ProvideModelFactory create(TeamPreviewPagerModule module,
      Provider<APIServiceHolder> apiServiceHolderProvider,
      Provider<TeamPreviewPagerFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new TeamPreviewPagerModule_ProvideModelFactory(module, apiServiceHolderProvider, contextProvider, rxSharedPreferencesProvider);
  }

  public static TeamPreviewPagerModel provideModel(TeamPreviewPagerModule module,
      APIServiceHolder apiServiceHolder, TeamPreviewPagerFragment context,
      RxSharedPreferences rxSharedPreferences) {
    return Preconditions.checkNotNullFromProvides(module.provideModel(apiServiceHolder, context, rxSharedPreferences));
  }
}
