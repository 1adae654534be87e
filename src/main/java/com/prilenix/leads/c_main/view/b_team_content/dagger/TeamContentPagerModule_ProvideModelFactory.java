/*
 * Builds the team content pager model on demand. The constructor, or create, stores the module and
 * three providers. Each get() resolves every provider again, in the order API, fragment,
 * preferences, and passes the values to the static provideModel, which calls the module and turns
 * a null result into NullPointerException. Nothing is cached here, so each get() builds a new
 * model unless the caller wraps this factory in DoubleCheck.
 */
package com.prilenix.leads.c_main.view.b_team_content.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.c_main.view.b_team_content.TeamContentPagerFragment;
import com.prilenix.leads.c_main.view.b_team_content.core.TeamContentPagerModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TeamContentPagerModule_ProvideModelFactory implements Factory<TeamContentPagerModel> {
  private final TeamContentPagerModule module;

  private final Provider<Api> apiProvider;

  private final Provider<TeamContentPagerFragment> contextProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public TeamContentPagerModule_ProvideModelFactory(
      TeamContentPagerModule module,
      Provider<Api> apiProvider,
      Provider<TeamContentPagerFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;

    this.apiProvider = apiProvider;

    this.contextProvider = contextProvider;

    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override
  public TeamContentPagerModel get() {
    // Providers are resolved on every call, and in this order, so an exception thrown by an
    // upstream provider, such as a null API service, surfaces before the module method runs.
    return provideModel(module, apiProvider.get(), contextProvider.get(), rxSharedPreferencesProvider.get());
  }

  public static TeamContentPagerModule_ProvideModelFactory create(
      TeamContentPagerModule module,
      Provider<Api> apiProvider,
      Provider<TeamContentPagerFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new TeamContentPagerModule_ProvideModelFactory(module, apiProvider, contextProvider, rxSharedPreferencesProvider);
  }

  /**
   * Static so the same construction and null check can run without a factory instance.
   */
  public static TeamContentPagerModel provideModel(
      TeamContentPagerModule instance,
      Api api,
      TeamContentPagerFragment context,
      RxSharedPreferences rxSharedPreferences) {
    return Preconditions.checkNotNull(
        instance.provideModel(api, context, rxSharedPreferences),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
