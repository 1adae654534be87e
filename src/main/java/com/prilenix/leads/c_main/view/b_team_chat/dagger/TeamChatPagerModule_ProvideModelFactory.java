/*
 * Builds a TeamChatPagerModel by asking each dependency provider for a value and passing the
 * values to TeamChatPagerModule.provideModel. The component wraps this factory in DoubleCheck, so
 * when reached through the component the module method runs on the first get only.
 */
package com.prilenix.leads.c_main.view.b_team_chat.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.c_main.view.b_team_chat.TeamChatPagerFragment;
import com.prilenix.leads.c_main.view.b_team_chat.core.TeamChatPagerModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TeamChatPagerModule_ProvideModelFactory implements Factory<TeamChatPagerModel> {
  /**
   * The module whose provideModel is invoked; the Builder supplies a default one if none is set.
   */
  private final TeamChatPagerModule module;

  private final Provider<Api> apiProvider;

  private final Provider<TeamChatPagerFragment> contextProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public TeamChatPagerModule_ProvideModelFactory(TeamChatPagerModule module,
      Provider<Api> apiProvider, Provider<TeamChatPagerFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.contextProvider = contextProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override
  public TeamChatPagerModel get() {
    // The dependencies are resolved on each get, in the order api, fragment, preferences. The Api
    // and preferences providers call into AppComponent each time.
    return provideModel(module, apiProvider.get(), contextProvider.get(), rxSharedPreferencesProvider.get());
  }

  public static TeamChatPagerModule_ProvideModelFactory create(TeamChatPagerModule module,
      Provider<Api> apiProvider, Provider<TeamChatPagerFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new TeamChatPagerModule_ProvideModelFactory(module, apiProvider, contextProvider, rxSharedPreferencesProvider);
  }

  /**
   * Static, so the construction and the null check can be used without a factory instance. It
   * throws if the module returns null.
   */
  public static TeamChatPagerModel provideModel(TeamChatPagerModule instance, Api api,
      TeamChatPagerFragment context, RxSharedPreferences rxPreference) {
    return Preconditions.checkNotNull(instance.provideModel(api, context, rxPreference), "Cannot return null from a non-@Nullable @Provides method");
  }
}
