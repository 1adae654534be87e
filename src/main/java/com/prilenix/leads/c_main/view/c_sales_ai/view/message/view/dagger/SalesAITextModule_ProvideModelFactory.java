/*
 * Builds the model by passing the Api, the fragment and the RxSharedPreferences to
 * SalesAITextModule.provideModel, taking each argument from its provider at the moment get runs.
 * The factory keeps no instance, so caching is left to the wrapper the component puts around it. A
 * null model from the module throws NullPointerException.
 */
package com.prilenix.leads.c_main.view.c_sales_ai.view.message.view.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.c_main.view.c_sales_ai.view.message.view.SalesAITextFragment;
import com.prilenix.leads.c_main.view.c_sales_ai.view.message.view.core.SalesAITextModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SalesAITextModule_ProvideModelFactory implements Factory<SalesAITextModel> {
  private final SalesAITextModule module;

  private final Provider<Api> apiProvider;

  private final Provider<SalesAITextFragment> contextProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public SalesAITextModule_ProvideModelFactory(SalesAITextModule module, Provider<Api> apiProvider,
      Provider<SalesAITextFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.contextProvider = contextProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  /**
   * Resolves the three providers in the order Api, fragment, preferences. Within the component,
   * the Api and preferences come straight from the AppComponent, while the fragment comes from a
   * cached provider.
   */
  @Override
  public SalesAITextModel get() {
    return provideModel(module, apiProvider.get(), contextProvider.get(), rxSharedPreferencesProvider.get());
  }

  public static SalesAITextModule_ProvideModelFactory create(SalesAITextModule module,
      Provider<Api> apiProvider, Provider<SalesAITextFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new SalesAITextModule_ProvideModelFactory(module, apiProvider, contextProvider, rxSharedPreferencesProvider);
  }

  /**
   * Usable directly with ready values, bypassing the providers.
   */
  public static SalesAITextModel provideModel(SalesAITextModule instance, Api api,
      SalesAITextFragment context, RxSharedPreferences rxSharedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideModel(api, context, rxSharedPreferences));
  }
}
