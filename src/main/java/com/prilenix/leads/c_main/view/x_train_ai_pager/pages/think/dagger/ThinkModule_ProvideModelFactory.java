/*
 * Builds a ThinkModel by passing the Api, the ThinkFragment context and the RxSharedPreferences to
 * ThinkModule.provideModel. The dependencies are held as providers and resolved only inside get,
 * so creating the factory fetches nothing. DaggerThinkComponent wraps this factory in DoubleCheck,
 * so one model serves both the view and the presenter.
 */
package com.prilenix.leads.c_main.view.x_train_ai_pager.pages.think.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.think.ThinkFragment;
import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.think.core.ThinkModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ThinkModule_ProvideModelFactory implements Factory<ThinkModel> {
  private final ThinkModule module;

  private final Provider<Api> apiProvider;

  private final Provider<ThinkFragment> contextProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public ThinkModule_ProvideModelFactory(ThinkModule module, Provider<Api> apiProvider,
      Provider<ThinkFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.contextProvider = contextProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override
  public ThinkModel get() {
    // Resolves the three providers in the order api, context, preferences on every call. The Api
    // and preferences come straight from AppComponent each time.
    return provideModel(module, apiProvider.get(), contextProvider.get(), rxSharedPreferencesProvider.get());
  }

  public static ThinkModule_ProvideModelFactory create(ThinkModule module,
      Provider<Api> apiProvider, Provider<ThinkFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new ThinkModule_ProvideModelFactory(module, apiProvider, contextProvider, rxSharedPreferencesProvider);
  }

  /**
   * Takes already-resolved values, so tests or other callers can build a model without providers.
   * If the module returns null, this throws NullPointerException.
   */
  public static ThinkModel provideModel(ThinkModule instance, Api api, ThinkFragment context,
      RxSharedPreferences rxSharedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideModel(api, context, rxSharedPreferences));
  }
}
