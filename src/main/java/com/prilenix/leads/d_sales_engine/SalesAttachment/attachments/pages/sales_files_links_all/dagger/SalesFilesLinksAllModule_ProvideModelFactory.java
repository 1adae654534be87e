/*
 * Builds the page model by pulling the API service holder, the page fragment and the reactive
 * shared preferences from their providers and passing them to the module's provideModel. Each get
 * resolves all three providers again and calls the module again. Any reuse comes from outside,
 * such as the DoubleCheck wrapper the component puts around this factory. A null model from the
 * module throws rather than being returned.
 */
package com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_files_links_all.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_files_links_all.SalesFilesLinksAllFragment;
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_files_links_all.core.SalesFilesLinksAllModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SalesFilesLinksAllModule_ProvideModelFactory implements Factory<SalesFilesLinksAllModel> {
  private final SalesFilesLinksAllModule module;

  private final Provider<APIServiceHolder> apiHolderProvider;

  private final Provider<SalesFilesLinksAllFragment> contextProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public SalesFilesLinksAllModule_ProvideModelFactory(SalesFilesLinksAllModule module,
      Provider<APIServiceHolder> apiHolderProvider,
      Provider<SalesFilesLinksAllFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.apiHolderProvider = apiHolderProvider;
    this.contextProvider = contextProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override
  public SalesFilesLinksAllModel get() {
    // Arguments are fetched in the order API holder, fragment, preferences; a provider that throws
    // stops the call before the module is reached.
    return provideModel(module, apiHolderProvider.get(), contextProvider.get(), rxSharedPreferencesProvider.get());
  }

  public static SalesFilesLinksAllModule_ProvideModelFactory create(SalesFilesLinksAllModule module,
      Provider<APIServiceHolder> apiHolderProvider,
      Provider<SalesFilesLinksAllFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new SalesFilesLinksAllModule_ProvideModelFactory(module, apiHolderProvider, contextProvider, rxSharedPreferencesProvider);
  }

  public static SalesFilesLinksAllModel provideModel(SalesFilesLinksAllModule instance,
      APIServiceHolder apiHolder, SalesFilesLinksAllFragment context,
      RxSharedPreferences rxSharedPreferences) {
    // get delegates to this static form, so both paths apply the same null check.
    return Preconditions.checkNotNullFromProvides(instance.provideModel(apiHolder, context, rxSharedPreferences));
  }
}
