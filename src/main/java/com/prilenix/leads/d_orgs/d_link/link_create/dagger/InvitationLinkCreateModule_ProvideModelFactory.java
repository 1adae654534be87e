/*
 * Adapts the module's provideModel to a Factory by holding the module and one Provider per
 * dependency. Nothing is resolved at construction. Each get pulls the fragment, Api, database and
 * preferences from their providers and builds a new model, so the single shared model in the
 * component comes from its DoubleCheck wrapper, not from here.
 */
package com.prilenix.leads.d_orgs.d_link.link_create.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.squareup.sqlbrite2.BriteDatabase;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.d_orgs.d_link.link_create.InvitationLinkCreateFragment;
import com.prilenix.leads.d_orgs.d_link.link_create.core.InvitationLinkCreateModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InvitationLinkCreateModule_ProvideModelFactory implements Factory<InvitationLinkCreateModel> {
  private final InvitationLinkCreateModule module;

  private final Provider<InvitationLinkCreateFragment> contextProvider;

  private final Provider<Api> apiProvider;

  private final Provider<BriteDatabase> dbBriteDatabaseProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public InvitationLinkCreateModule_ProvideModelFactory(
      InvitationLinkCreateModule module,
      Provider<InvitationLinkCreateFragment> contextProvider,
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
   * Dependencies are fetched in argument order, so the fragment provider is asked first; an
   * exception from any provider stops the call before the module is reached.
   */
  @Override
  public InvitationLinkCreateModel get() {
    return provideModel(module, contextProvider.get(), apiProvider.get(), dbBriteDatabaseProvider.get(), rxSharedPreferencesProvider.get());
  }

  public static InvitationLinkCreateModule_ProvideModelFactory create(
      InvitationLinkCreateModule module,
      Provider<InvitationLinkCreateFragment> contextProvider,
      Provider<Api> apiProvider,
      Provider<BriteDatabase> dbBriteDatabaseProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new InvitationLinkCreateModule_ProvideModelFactory(module, contextProvider, apiProvider, dbBriteDatabaseProvider, rxSharedPreferencesProvider);
  }

  /**
   * Static path usable without a factory instance. It forwards the four values in the same order
   * as its parameters, and a null model from the module becomes a NullPointerException carrying
   * the shown message.
   */
  public static InvitationLinkCreateModel provideModel(
      InvitationLinkCreateModule module,
      InvitationLinkCreateFragment context,
      Api api,
      BriteDatabase dbBriteDatabase,
      RxSharedPreferences rxSharedPreferences) {
    return Preconditions.checkNotNull(
        module.provideModel(context, api, dbBriteDatabase, rxSharedPreferences), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
