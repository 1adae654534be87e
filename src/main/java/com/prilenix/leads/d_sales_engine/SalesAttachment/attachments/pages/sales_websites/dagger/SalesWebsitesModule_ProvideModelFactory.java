/*
 * Turns the feature module's provideModel into a Provider that takes its three inputs from other
 * providers. The providers are stored at construction and only asked for values in get(), so this
 * factory can be built before its inputs can supply anything. Each get() fetches the API service
 * holder, the fragment and the shared preferences, in that order, passes them to the module, and
 * throws if the result is null.
 */
package com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_websites.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_websites.SalesWebsitesFragment;
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_websites.core.SalesWebsitesModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SalesWebsitesModule_ProvideModelFactory implements Factory<SalesWebsitesModel> {
  private final SalesWebsitesModule module;

  private final Provider<APIServiceHolder> apiHolderProvider;

  private final Provider<SalesWebsitesFragment> contextProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public SalesWebsitesModule_ProvideModelFactory(SalesWebsitesModule module,
      Provider<APIServiceHolder> apiHolderProvider, Provider<SalesWebsitesFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.apiHolderProvider = apiHolderProvider;
    this.contextProvider = contextProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override
  public SalesWebsitesModel get() {
    // Nothing is cached here, so every call asks the module for a new model. The component wraps
    // this factory in DoubleCheck, so the module is called once per component.
    return provideModel(module, apiHolderProvider.get(), contextProvider.get(), rxSharedPreferencesProvider.get());
  }

  public static SalesWebsitesModule_ProvideModelFactory create(SalesWebsitesModule module,
      Provider<APIServiceHolder> apiHolderProvider, Provider<SalesWebsitesFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new SalesWebsitesModule_ProvideModelFactory(module, apiHolderProvider, contextProvider, rxSharedPreferencesProvider);
  }

  /**
   * Takes ready values instead of providers, so a caller can build a model without going through
   * the providers.
   */
  public static SalesWebsitesModel provideModel(SalesWebsitesModule instance,
      APIServiceHolder apiHolder, SalesWebsitesFragment context,
      RxSharedPreferences rxSharedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideModel(apiHolder, context, rxSharedPreferences));
  }
}
