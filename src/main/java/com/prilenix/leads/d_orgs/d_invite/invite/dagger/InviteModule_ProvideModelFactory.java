/*
 * Supplies InviteModel objects by pulling the fragment, API, database and preferences from four
 * providers and handing them to InviteModule.provideModel. get reads every provider afresh on each
 * call, so any caching depends on the providers passed in. In DaggerInviteComponent the fragment
 * provider is cached and the other three forward to AppComponent. The static provideModel holds
 * the null check and can be used without a factory.
 */
package com.prilenix.leads.d_orgs.d_invite.invite.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.squareup.sqlbrite2.BriteDatabase;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.d_orgs.d_invite.invite.InviteFragment;
import com.prilenix.leads.d_orgs.d_invite.invite.core.InviteModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InviteModule_ProvideModelFactory implements Factory<InviteModel> {
  private final InviteModule module;

  private final Provider<InviteFragment> contextProvider;

  private final Provider<Api> apiProvider;

  private final Provider<BriteDatabase> dbBriteDatabaseProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public InviteModule_ProvideModelFactory(
      InviteModule module,
      Provider<InviteFragment> contextProvider,
      Provider<Api> apiProvider,
      Provider<BriteDatabase> dbBriteDatabaseProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.dbBriteDatabaseProvider = dbBriteDatabaseProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  /**
   * Reads the providers in parameter order, context first. A provider that throws stops the call
   * before the module is reached.
   */
  @Override
  public InviteModel get() {
    return provideModel(
        module,
        contextProvider.get(),
        apiProvider.get(),
        dbBriteDatabaseProvider.get(),
        rxSharedPreferencesProvider.get());
  }

  public static InviteModule_ProvideModelFactory create(
      InviteModule module,
      Provider<InviteFragment> contextProvider,
      Provider<Api> apiProvider,
      Provider<BriteDatabase> dbBriteDatabaseProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new InviteModule_ProvideModelFactory(
        module, contextProvider, apiProvider, dbBriteDatabaseProvider, rxSharedPreferencesProvider);
  }

  public static InviteModel provideModel(
      InviteModule instance,
      InviteFragment context,
      Api api,
      BriteDatabase briteDatabase,
      RxSharedPreferences preferences) {
    // A null from the module becomes a NullPointerException carrying the quoted message instead of
    // a null model.
    return Preconditions.checkNotNull(
        instance.provideModel(context, api, briteDatabase, preferences),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
