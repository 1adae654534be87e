/*
 * Creates a TeamCourseModel by passing an API service holder, the TeamCourseFragment and
 * RxSharedPreferences to TeamCourseModule.provideModel. get() resolves the three providers in that
 * order at call time, then hands the values to the static provideModel, which rejects a null
 * result. The factory keeps no instance, so each get() makes a new model unless the caller wraps
 * the factory, as the component does with DoubleCheck.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.TeamCourseFragment;
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.core.TeamCourseModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TeamCourseModule_ProvideModelFactory implements Factory<TeamCourseModel> {
  private final TeamCourseModule module;

  private final Provider<APIServiceHolder> apiServiceHolderProvider;

  /**
   * Despite its name, this provider yields the fragment itself, which provideModel receives as its
   * teamCourseBase argument.
   */
  private final Provider<TeamCourseFragment> contextProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public TeamCourseModule_ProvideModelFactory(TeamCourseModule module,
      Provider<APIServiceHolder> apiServiceHolderProvider,
      Provider<TeamCourseFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.apiServiceHolderProvider = apiServiceHolderProvider;
    this.contextProvider = contextProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override
  public TeamCourseModel get() {
    // If any provider throws, the call stops here before the module is reached.
    return provideModel(module, apiServiceHolderProvider.get(), contextProvider.get(), rxSharedPreferencesProvider.get());
  }

  public static TeamCourseModule_ProvideModelFactory create(TeamCourseModule module,
      Provider<APIServiceHolder> apiServiceHolderProvider,
      Provider<TeamCourseFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new TeamCourseModule_ProvideModelFactory(module, apiServiceHolderProvider, contextProvider, rxSharedPreferencesProvider);
  }

  /**
   * Can be used without a factory when the arguments are already at hand.
   */
  public static TeamCourseModel provideModel(TeamCourseModule instance,
      APIServiceHolder apiServiceHolder, TeamCourseFragment teamCourseBase,
      RxSharedPreferences rxSharedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideModel(apiServiceHolder, teamCourseBase, rxSharedPreferences));
  }
}
