/*
 * Provider for the TeamMembersModel binding. get resolves the fragment and the shared preferences
 * from the two providers passed in at creation. It then hands them to the static provideModel,
 * which calls the module and turns a null model into a NullPointerException. Nothing is cached
 * here: each get builds a new model and reads both upstream providers again, and the component
 * adds the caching by wrapping this factory.
 */
package com.prilenix.leads.d_orgs.team.team_members.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads.d_orgs.team.team_members.TeamMembersFragment;
import com.prilenix.leads.d_orgs.team.team_members.core.TeamMembersModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TeamMembersModule_ProvideModelFactory implements Factory<TeamMembersModel> {
  private final TeamMembersModule module;

  private final Provider<TeamMembersFragment> contextProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public TeamMembersModule_ProvideModelFactory(TeamMembersModule module,
      Provider<TeamMembersFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override
  public TeamMembersModel get() {
    // Arguments are evaluated left to right, so the fragment is resolved before the preferences,
    // and an exception from the fragment provider means the preferences are never requested.
    return provideModel(module, contextProvider.get(), rxSharedPreferencesProvider.get());
  }

  public static TeamMembersModule_ProvideModelFactory create(TeamMembersModule module,
      Provider<TeamMembersFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new TeamMembersModule_ProvideModelFactory(module, contextProvider, rxSharedPreferencesProvider);
  }

  /**
   * Lets a caller that already holds a fragment and preferences build a model without a factory
   * object, with the same null check.
   */
  public static TeamMembersModel provideModel(TeamMembersModule instance,
      TeamMembersFragment context, RxSharedPreferences rxSharedPreferences) {
    return Preconditions.checkNotNull(instance.provideModel(context, rxSharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
