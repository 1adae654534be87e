/*
 * Adapts SalesAIFragmentModule.provideModel to a Factory. It holds the module plus providers for
 * the API service holder, the fragment and RxSharedPreferences, and on each get it resolves all
 * three and hands them to the module. The component creates it through create and caches its
 * result with DoubleCheck, so the module normally runs once per component.
 */
package com.prilenix.leads.c_main.view.c_sales_ai.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.c_main.view.c_sales_ai.SalesAIFragment;
import com.prilenix.leads.c_main.view.c_sales_ai.core.SalesAIFragmentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SalesAIFragmentModule_ProvideModelFactory implements Factory<SalesAIFragmentModel> {
  private final SalesAIFragmentModule module;

  private final Provider<APIServiceHolder> apiServiceHolderProvider;

  private final Provider<SalesAIFragment> contextProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public SalesAIFragmentModule_ProvideModelFactory(SalesAIFragmentModule module,
      Provider<APIServiceHolder> apiServiceHolderProvider,
      Provider<SalesAIFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.apiServiceHolderProvider = apiServiceHolderProvider;
    this.contextProvider = contextProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override
  public SalesAIFragmentModel get() {
    // Java evaluates the arguments left to right, so the API holder is fetched before the fragment
    // and then the preferences. If any provider throws, the module's provideModel is never called.
    return provideModel(module, apiServiceHolderProvider.get(), contextProvider.get(), rxSharedPreferencesProvider.get());
  }

  public static SalesAIFragmentModule_ProvideModelFactory create(SalesAIFragmentModule module,
      Provider<APIServiceHolder> apiServiceHolderProvider,
      Provider<SalesAIFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new SalesAIFragmentModule_ProvideModelFactory(module, apiServiceHolderProvider, contextProvider, rxSharedPreferencesProvider);
  }

  /**
   * Static entry that calls the module directly with values already in hand. A null model fails
   * checkNotNullFromProvides with a NullPointerException.
   */
  public static SalesAIFragmentModel provideModel(SalesAIFragmentModule instance,
      APIServiceHolder apiServiceHolder, SalesAIFragment context,
      RxSharedPreferences rxSharedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideModel(apiServiceHolder, context, rxSharedPreferences));
  }
}
