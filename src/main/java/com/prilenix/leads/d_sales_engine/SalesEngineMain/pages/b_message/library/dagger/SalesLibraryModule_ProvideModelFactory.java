/*
 * Builds a SalesLibraryModel by asking its providers for the API service holder, the fragment and
 * the RxSharedPreferences, then passing them to SalesLibraryModule.provideModel. The providers are
 * only stored at construction and are resolved on every get, so the factory can be created before
 * any dependency exists. DaggerSalesLibraryComponent wraps this factory in DoubleCheck, which
 * limits it to one model per component.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.library.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.library.SalesLibraryFragment;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.library.core.SalesLibraryModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SalesLibraryModule_ProvideModelFactory implements Factory<SalesLibraryModel> {
  private final SalesLibraryModule module;

  private final Provider<APIServiceHolder> apiServiceHolderProvider;

  private final Provider<SalesLibraryFragment> contextProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public SalesLibraryModule_ProvideModelFactory(SalesLibraryModule module, Provider<APIServiceHolder> apiServiceHolderProvider, Provider<SalesLibraryFragment> contextProvider, Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.apiServiceHolderProvider = apiServiceHolderProvider;
    this.contextProvider = contextProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override
  public SalesLibraryModel get() {
    // Dependencies are fetched in argument order: API holder, fragment, preferences; if a provider
    // throws, the model is not built.
    return provideModel(module, apiServiceHolderProvider.get(), contextProvider.get(), rxSharedPreferencesProvider.get());
  }

  public static SalesLibraryModule_ProvideModelFactory create(SalesLibraryModule module, Provider<APIServiceHolder> apiServiceHolderProvider, Provider<SalesLibraryFragment> contextProvider, Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new SalesLibraryModule_ProvideModelFactory(module, apiServiceHolderProvider, contextProvider, rxSharedPreferencesProvider);
  }

  /**
   * Lets a caller that already holds the three values build the model without providers; a null
   * result throws NullPointerException.
   */
  public static SalesLibraryModel provideModel(SalesLibraryModule instance, APIServiceHolder apiServiceHolder, SalesLibraryFragment context, RxSharedPreferences rxSharedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideModel(apiServiceHolder, context, rxSharedPreferences));
  }
}
