/*
 * Builds a SalesAttachmentsModel by resolving the API service holder, the fragment and
 * RxSharedPreferences from their providers and passing them to the module's provideModel. This
 * factory caches nothing, so any sharing comes from how its providers and its own wrapper are
 * built. Inside DaggerSalesAttachmentsComponent it sits in DoubleCheck, so one model exists per
 * component.
 */
package com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.SalesAttachmentsFragment;
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.core.SalesAttachmentsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SalesAttachmentsModule_ProvideModelFactory implements Factory<SalesAttachmentsModel> {
  private final SalesAttachmentsModule module;

  private final Provider<APIServiceHolder> apiHolderProvider;

  private final Provider<SalesAttachmentsFragment> contextProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public SalesAttachmentsModule_ProvideModelFactory(SalesAttachmentsModule module,
      Provider<APIServiceHolder> apiHolderProvider,
      Provider<SalesAttachmentsFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.apiHolderProvider = apiHolderProvider;
    this.contextProvider = contextProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override
  public SalesAttachmentsModel get() {
    // All three dependencies are resolved on every call, in the order api holder, fragment,
    // preferences, before the module method runs.
    return provideModel(module, apiHolderProvider.get(), contextProvider.get(), rxSharedPreferencesProvider.get());
  }

  public static SalesAttachmentsModule_ProvideModelFactory create(
      SalesAttachmentsModule module, Provider<APIServiceHolder> apiHolderProvider,
      Provider<SalesAttachmentsFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new SalesAttachmentsModule_ProvideModelFactory(module, apiHolderProvider, contextProvider, rxSharedPreferencesProvider);
  }

  // Static entry point that takes resolved values instead of providers. A null model from the
  // module throws NullPointerException here instead of reaching the view or presenter.
  public static SalesAttachmentsModel provideModel(SalesAttachmentsModule module,
      APIServiceHolder apiHolder, SalesAttachmentsFragment coreContext,
      RxSharedPreferences rxSharedPreferences) {
    return Preconditions.checkNotNullFromProvides(module.provideModel(apiHolder, coreContext, rxSharedPreferences));
  }
}
