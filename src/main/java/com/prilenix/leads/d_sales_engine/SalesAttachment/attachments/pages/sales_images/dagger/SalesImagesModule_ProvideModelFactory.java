/*
 * Builds the SalesImagesModel by passing SalesImagesModule.provideModel the API service holder,
 * the fragment and RxSharedPreferences. Each of these is pulled from a provider handed in at
 * construction. The factory itself caches nothing; the component's DoubleCheck wrapper ensures the
 * model is built once.
 */
package com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_images.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_images.SalesImagesFragment;
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_images.core.SalesImagesModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class SalesImagesModule_ProvideModelFactory implements Factory<SalesImagesModel> {
  private final SalesImagesModule module;

  private final Provider<APIServiceHolder> apiHolderProvider;

  private final Provider<SalesImagesFragment> contextProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public SalesImagesModule_ProvideModelFactory(SalesImagesModule module,
      Provider<APIServiceHolder> apiHolderProvider, Provider<SalesImagesFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.apiHolderProvider = apiHolderProvider;
    this.contextProvider = contextProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override
  public SalesImagesModel get() {
    // The three dependencies are fetched in argument order on each get. The first call may
    // therefore create the cached fragment as a side effect, while the holder and preferences come
    // straight from AppComponent every time.
    return provideModel(module, apiHolderProvider.get(), contextProvider.get(), rxSharedPreferencesProvider.get());
  }

  public static SalesImagesModule_ProvideModelFactory create(SalesImagesModule module,
      Provider<APIServiceHolder> apiHolderProvider, Provider<SalesImagesFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new SalesImagesModule_ProvideModelFactory(module, apiHolderProvider, contextProvider, rxSharedPreferencesProvider);
  }

  /**
   * Static so the module call can be made without a factory instance. A null model from the module
   * is turned into a NullPointerException here.
   */
  public static SalesImagesModel provideModel(SalesImagesModule instance,
      APIServiceHolder apiHolder, SalesImagesFragment context,
      RxSharedPreferences rxSharedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideModel(apiHolder, context, rxSharedPreferences));
  }
}
