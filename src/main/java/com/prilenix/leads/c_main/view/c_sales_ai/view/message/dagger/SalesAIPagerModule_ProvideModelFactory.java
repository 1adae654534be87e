/*
 * Builds a SalesAIPagerModel by resolving three providers (API service holder, fragment and
 * preferences) and passing their values to SalesAIPagerModule.provideModel. The factory stores
 * providers rather than values, so nothing is fetched until get() runs, and each get() fetches
 * again. Sharing a single model depends on the caller wrapping this factory, as the component does
 * with DoubleCheck.
 */
package com.prilenix.leads.c_main.view.c_sales_ai.view.message.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.c_main.view.c_sales_ai.view.message.SalesAIPagerFragment;
import com.prilenix.leads.c_main.view.c_sales_ai.view.message.core.SalesAIPagerModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SalesAIPagerModule_ProvideModelFactory implements Factory<SalesAIPagerModel> {
  private final SalesAIPagerModule module;

  private final Provider<APIServiceHolder> apiServiceHolderProvider;

  private final Provider<SalesAIPagerFragment> contextProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public SalesAIPagerModule_ProvideModelFactory(SalesAIPagerModule module,
      Provider<APIServiceHolder> apiServiceHolderProvider,
      Provider<SalesAIPagerFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.apiServiceHolderProvider = apiServiceHolderProvider;
    this.contextProvider = contextProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override
  public SalesAIPagerModel get() {
    // Arguments are resolved left to right, so the API holder is requested before the fragment and
    // the preferences. A provider that throws stops the call before the module runs.
    return provideModel(module, apiServiceHolderProvider.get(), contextProvider.get(), rxSharedPreferencesProvider.get());
  }

  public static SalesAIPagerModule_ProvideModelFactory create(SalesAIPagerModule module,
      Provider<APIServiceHolder> apiServiceHolderProvider,
      Provider<SalesAIPagerFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new SalesAIPagerModule_ProvideModelFactory(module, apiServiceHolderProvider, contextProvider, rxSharedPreferencesProvider);
  }

  public static SalesAIPagerModel provideModel(SalesAIPagerModule instance,
      APIServiceHolder apiServiceHolder, SalesAIPagerFragment context,
      RxSharedPreferences rxSharedPreferences) {
    // A null from the module becomes a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideModel(apiServiceHolder, context, rxSharedPreferences));
  }
}
