/*
 * Creates the SalesFilesLinksModel by calling SalesFilesLinksModule.provideModel with an API
 * service holder, the screen's fragment as context, and RxSharedPreferences. The three
 * dependencies are held as Providers and resolved only when get runs, so building the factory
 * triggers no lookups. The static provideModel lets callers pass values that are already resolved.
 */
package com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_files_links.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_files_links.SalesFilesLinksFragment;
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_files_links.core.SalesFilesLinksModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SalesFilesLinksModule_ProvideModelFactory implements Factory<SalesFilesLinksModel> {
  private final SalesFilesLinksModule module;

  private final Provider<APIServiceHolder> apiHolderProvider;

  private final Provider<SalesFilesLinksFragment> contextProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public SalesFilesLinksModule_ProvideModelFactory(SalesFilesLinksModule module,
      Provider<APIServiceHolder> apiHolderProvider,
      Provider<SalesFilesLinksFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.apiHolderProvider = apiHolderProvider;
    this.contextProvider = contextProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override
  public SalesFilesLinksModel get() {
    // Dependencies are fetched in argument order (API holder, fragment, preferences) on every
    // call, so each get builds a model from whatever those providers return at that moment. The
    // component caches the result through DoubleCheck.
    return provideModel(module, apiHolderProvider.get(), contextProvider.get(), rxSharedPreferencesProvider.get());
  }

  public static SalesFilesLinksModule_ProvideModelFactory create(SalesFilesLinksModule module,
      Provider<APIServiceHolder> apiHolderProvider,
      Provider<SalesFilesLinksFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new SalesFilesLinksModule_ProvideModelFactory(module, apiHolderProvider, contextProvider, rxSharedPreferencesProvider);
  }

  public static SalesFilesLinksModel provideModel(SalesFilesLinksModule instance,
      APIServiceHolder apiHolder, SalesFilesLinksFragment context,
      RxSharedPreferences rxSharedPreferences) {
    // A null model from the module becomes an exception here, so callers only ever receive a
    // non-null result.
    return Preconditions.checkNotNullFromProvides(instance.provideModel(apiHolder, context, rxSharedPreferences));
  }
}
