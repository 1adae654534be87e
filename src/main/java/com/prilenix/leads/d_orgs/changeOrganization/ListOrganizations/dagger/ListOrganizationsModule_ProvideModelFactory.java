/*
 * Creates the ListOrganizationsModel by resolving four dependency providers and handing the
 * results to ListOrganizationsModule.provideModel. The fragment supplies the context, while Api,
 * RxSharedPreferences and APIServiceHolder come from the application-level component. The static
 * provideModel lets a caller that already holds the values skip the providers.
 */
package com.prilenix.leads.d_orgs.changeOrganization.ListOrganizations.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.d_orgs.changeOrganization.ListOrganizations.ListOrganizationsFragment;
import com.prilenix.leads.d_orgs.changeOrganization.ListOrganizations.core.ListOrganizationsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ListOrganizationsModule_ProvideModelFactory implements Factory<ListOrganizationsModel> {
  private final ListOrganizationsModule module;

  /**
   * The fragment itself serves as the context; it comes through the memoized context provider, so
   * the model and the view see the same fragment.
   */
  private final Provider<ListOrganizationsFragment> contextProvider;

  private final Provider<Api> apiProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private final Provider<APIServiceHolder> apiServiceHolderProvider;

  public ListOrganizationsModule_ProvideModelFactory(
      ListOrganizationsModule module,
      Provider<ListOrganizationsFragment> contextProvider,
      Provider<Api> apiProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider,
      Provider<APIServiceHolder> apiServiceHolderProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
    this.apiServiceHolderProvider = apiServiceHolderProvider;
  }

  /**
   * Resolves the providers in argument order, fragment first, each time get runs; the component
   * memoizes this factory, so in practice this happens once, on the first request for a model.
   */
  @Override
  public ListOrganizationsModel get() {
    return provideModel(
        module,
        contextProvider.get(),
        apiProvider.get(),
        rxSharedPreferencesProvider.get(),
        apiServiceHolderProvider.get());
  }

  public static ListOrganizationsModule_ProvideModelFactory create(
      ListOrganizationsModule module,
      Provider<ListOrganizationsFragment> contextProvider,
      Provider<Api> apiProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider,
      Provider<APIServiceHolder> apiServiceHolderProvider) {
    return new ListOrganizationsModule_ProvideModelFactory(
        module, contextProvider, apiProvider, rxSharedPreferencesProvider, apiServiceHolderProvider);
  }

  public static ListOrganizationsModel provideModel(
      ListOrganizationsModule instance,
      ListOrganizationsFragment context,
      Api api,
      RxSharedPreferences rxSharedPreferences,
      APIServiceHolder apiServiceHolder) {
    // Throws NullPointerException when the module returns null, so every consumer of the model can
    // rely on a non-null instance.
    return Preconditions.checkNotNullFromProvides(
        instance.provideModel(context, api, rxSharedPreferences, apiServiceHolder));
  }
}
