/*
 * Creates a TeamMembersModel from three inputs: an API service holder, the fragment and
 * RxSharedPreferences. These are fetched from their providers on each get() and passed to the
 * module's provideModel. create and the constructor only store the module and the providers, so
 * nothing is built until get() runs. The static provideModel does the same step for callers that
 * hold the objects directly.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_members.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_members.TeamMembersFragment;
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_members.core.TeamMembersModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TeamMembersModule_ProvideModelFactory implements Factory<TeamMembersModel> {
  private final TeamMembersModule module;

  private final Provider<APIServiceHolder> apiServiceHolderProvider;

  private final Provider<TeamMembersFragment> contextProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public TeamMembersModule_ProvideModelFactory(TeamMembersModule module,
      Provider<APIServiceHolder> apiServiceHolderProvider,
      Provider<TeamMembersFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.apiServiceHolderProvider = apiServiceHolderProvider;
    this.contextProvider = contextProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override
  public TeamMembersModel get() {
    // The arguments go in the order holder, fragment, preferences, matching provideModel's
    // parameters. The three types differ, so a mix-up here would not compile.
    return provideModel(module, apiServiceHolderProvider.get(), contextProvider.get(), rxSharedPreferencesProvider.get());
  }

  public static TeamMembersModule_ProvideModelFactory create(TeamMembersModule module,
      Provider<APIServiceHolder> apiServiceHolderProvider,
      Provider<TeamMembersFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new TeamMembersModule_ProvideModelFactory(module, apiServiceHolderProvider, contextProvider, rxSharedPreferencesProvider);
  }

  public static TeamMembersModel provideModel(TeamMembersModule module,
      APIServiceHolder apiServiceHolder, TeamMembersFragment context,
      RxSharedPreferences rxSharedPreferences) {
    // A null model from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideModel(apiServiceHolder, context, rxSharedPreferences));
  }
}
