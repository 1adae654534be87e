/*
 * Factory that builds the SalesEngineMainModel by resolving four dependencies from their providers
 * and handing them to the screen module's provideModel. The providers are injected at
 * construction, so the model's inputs are looked up only when get() runs, not when the factory is
 * created. A null model from the module is rejected with a NullPointerException.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.SalesEngineMainFragment;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.core.SalesEngineMainModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SalesEngineMainModule_ProvideModelFactory implements Factory<SalesEngineMainModel> {
  private final SalesEngineMainModule module;

  private final Provider<SalesEngineMainFragment> contextProvider;

  private final Provider<Api> apiProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private final Provider<APIServiceHolder> apiHolderProvider;

  public SalesEngineMainModule_ProvideModelFactory(SalesEngineMainModule module,
      Provider<SalesEngineMainFragment> contextProvider, Provider<Api> apiProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider,
      Provider<APIServiceHolder> apiHolderProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
    this.apiHolderProvider = apiHolderProvider;
  }

  // Calls each of the four providers once per invocation, in parameter order: fragment, API,
  // preferences, then API holder. Any caching depends on how those providers were wrapped by the
  // component.
  @Override
  public SalesEngineMainModel get() {
    return provideModel(module, contextProvider.get(), apiProvider.get(), rxSharedPreferencesProvider.get(), apiHolderProvider.get());
  }

  // Static creator used by the component's initialize; it only stores the references and resolves
  // nothing yet.
  public static SalesEngineMainModule_ProvideModelFactory create(SalesEngineMainModule module,
      Provider<SalesEngineMainFragment> contextProvider, Provider<Api> apiProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider,
      Provider<APIServiceHolder> apiHolderProvider) {
    return new SalesEngineMainModule_ProvideModelFactory(module, contextProvider, apiProvider, rxSharedPreferencesProvider, apiHolderProvider);
  }

  // Static path that skips the providers and takes ready dependencies. It throws a
  // NullPointerException if the module's provideModel returns null.
  public static SalesEngineMainModel provideModel(SalesEngineMainModule instance,
      SalesEngineMainFragment context, Api api, RxSharedPreferences rxSharedPreferences,
      APIServiceHolder apiHolder) {
    return Preconditions.checkNotNullFromProvides(instance.provideModel(context, api, rxSharedPreferences, apiHolder));
  }
}
