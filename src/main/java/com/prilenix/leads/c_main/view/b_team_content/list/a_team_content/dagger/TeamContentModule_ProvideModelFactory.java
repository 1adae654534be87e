/*
 * Produces a TeamContentModel. It resolves the fragment, schedulers, API client,
 * RxSharedPreferences and BriteDatabase from stored providers and passes them to
 * TeamContentModule.provideModel. Providers are kept unresolved until get() runs, so this factory
 * can be created before any of those objects exist.
 */
package com.prilenix.leads.c_main.view.b_team_content.list.a_team_content.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.squareup.sqlbrite2.BriteDatabase;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.c_main.view.b_team_content.list.a_team_content.TeamContentFragment;
import com.prilenix.leads.c_main.view.b_team_content.list.a_team_content.core.TeamContentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

@SuppressWarnings("ALL")
public final class TeamContentModule_ProvideModelFactory implements Factory<TeamContentModel> {
  private final TeamContentModule module;

  /**
   * In DaggerTeamContentComponent this is the cached context provider, so the model gets the same
   * fragment as the view.
   */
  private final Provider<TeamContentFragment> cardChooserContextProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<Api> apiProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private final Provider<BriteDatabase> dbBriteDatabaseProvider;

  public TeamContentModule_ProvideModelFactory(
      TeamContentModule module,
      Provider<TeamContentFragment> cardChooserContextProvider,
      Provider<RxSchedulers> schedulersProvider,
      Provider<Api> apiProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider,
      Provider<BriteDatabase> dbBriteDatabaseProvider) {
    this.module = module;
    this.cardChooserContextProvider = cardChooserContextProvider;
    this.schedulersProvider = schedulersProvider;
    this.apiProvider = apiProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
    this.dbBriteDatabaseProvider = dbBriteDatabaseProvider;
  }

  @Override
  public TeamContentModel get() {
    // Every get() resolves all five providers in argument order and then calls the module; nothing
    // here caches, so repeated calls build new models unless the caller wraps this factory in
    // DoubleCheck.
    return provideModel(
        module,
        cardChooserContextProvider.get(),
        schedulersProvider.get(),
        apiProvider.get(),
        rxSharedPreferencesProvider.get(),
        dbBriteDatabaseProvider.get());
  }

  public static TeamContentModule_ProvideModelFactory create(
      TeamContentModule module,
      Provider<TeamContentFragment> cardChooserContextProvider,
      Provider<RxSchedulers> schedulersProvider,
      Provider<Api> apiProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider,
      Provider<BriteDatabase> dbBriteDatabaseProvider) {
    return new TeamContentModule_ProvideModelFactory(
        module,
        cardChooserContextProvider,
        schedulersProvider,
        apiProvider,
        rxSharedPreferencesProvider,
        dbBriteDatabaseProvider);
  }

  /**
   * Static entry point for callers that already hold the five arguments; a null from the module
   * becomes a NullPointerException with the message below.
   */
  public static TeamContentModel provideModel(
      TeamContentModule instance,
      TeamContentFragment context,
      RxSchedulers schedulers,
      Api api,
      RxSharedPreferences rxSharedPreferences,
      BriteDatabase dbBriteDatabase) {
    return Preconditions.checkNotNull(
        instance.provideModel(context, schedulers, api, rxSharedPreferences, dbBriteDatabase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
