/*
 * Builds a TeamCoursesModel by passing an API service holder, the fragment and RxSharedPreferences
 * to TeamCoursesModule.provideModel. The three inputs arrive as providers and are resolved only
 * when get runs. The static provideModel also accepts ready values directly.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.TeamCoursesFragment;
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.core.TeamCoursesModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TeamCoursesModule_ProvideModelFactory implements Factory<TeamCoursesModel> {
  private final TeamCoursesModule module;

  private final Provider<APIServiceHolder> apiServiceHolderProvider;

  private final Provider<TeamCoursesFragment> contextProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public TeamCoursesModule_ProvideModelFactory(TeamCoursesModule module,
      Provider<APIServiceHolder> apiServiceHolderProvider,
      Provider<TeamCoursesFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.apiServiceHolderProvider = apiServiceHolderProvider;
    this.contextProvider = contextProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  /**
   * Resolves the inputs in order: API holder, fragment, preferences. In DaggerTeamCoursesComponent
   * only the fragment provider is cached, so the holder and preferences are asked of AppComponent
   * again on each call.
   */
  @Override
  public TeamCoursesModel get() {
    return provideModel(module, apiServiceHolderProvider.get(), contextProvider.get(), rxSharedPreferencesProvider.get());
  }

  public static TeamCoursesModule_ProvideModelFactory create(TeamCoursesModule module,
      Provider<APIServiceHolder> apiServiceHolderProvider,
      Provider<TeamCoursesFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new TeamCoursesModule_ProvideModelFactory(module, apiServiceHolderProvider, contextProvider, rxSharedPreferencesProvider);
  }

  /**
   * The module receives the fragment as coreFragment. A null model from the module throws
   * NullPointerException instead of being returned.
   */
  public static TeamCoursesModel provideModel(TeamCoursesModule instance,
      APIServiceHolder apiServiceHolder, TeamCoursesFragment coreFragment,
      RxSharedPreferences rxSharedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideModel(apiServiceHolder, coreFragment, rxSharedPreferences));
  }
}
