/*
 * Adapts SalesMessageModule.provideModel to a Factory. The constructor and create only store the
 * module and four providers, for the API, fragment, preferences and API holder. Nothing is
 * resolved until get, which pulls one value from each provider and passes them to the module. The
 * component wraps this factory in DoubleCheck, so in practice get runs once per component.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.SalesMessageFragment;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.core.SalesMessageModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SalesMessageModule_ProvideModelFactory implements Factory<SalesMessageModel> {
  private final SalesMessageModule module;

  /**
   * These providers may or may not cache their values; this class just calls get on each one and
   * does not depend on which.
   */
  private final Provider<Api> apiProvider;

  private final Provider<SalesMessageFragment> contextProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private final Provider<APIServiceHolder> apiHolderProvider;

  public SalesMessageModule_ProvideModelFactory(SalesMessageModule module, Provider<Api> apiProvider, Provider<SalesMessageFragment> contextProvider, Provider<RxSharedPreferences> rxSharedPreferencesProvider, Provider<APIServiceHolder> apiHolderProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.contextProvider = contextProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
    this.apiHolderProvider = apiHolderProvider;
  }

  @Override
  public SalesMessageModel get() {
    // Arguments are resolved left to right. If an earlier provider throws, the later ones are
    // never called and no model is built.
    return provideModel(module, apiProvider.get(), contextProvider.get(), rxSharedPreferencesProvider.get(), apiHolderProvider.get());
  }

  public static SalesMessageModule_ProvideModelFactory create(SalesMessageModule module, Provider<Api> apiProvider, Provider<SalesMessageFragment> contextProvider, Provider<RxSharedPreferences> rxSharedPreferencesProvider, Provider<APIServiceHolder> apiHolderProvider) {
    return new SalesMessageModule_ProvideModelFactory(module, apiProvider, contextProvider, rxSharedPreferencesProvider, apiHolderProvider);
  }

  /**
   * Static so that code already holding the four values can build a model without going through
   * providers. checkNotNullFromProvides turns a null result from the module into a
   * NullPointerException.
   */
  public static SalesMessageModel provideModel(SalesMessageModule instance, Api api, SalesMessageFragment context, RxSharedPreferences rxSharedPreferences, APIServiceHolder apiHolder) {
    return Preconditions.checkNotNullFromProvides(instance.provideModel(api, context, rxSharedPreferences, apiHolder));
  }
}
