/*
 * Builds the BrandModel by passing an Api, the BrandFragment and RxSharedPreferences to
 * BrandModule.provideModel. The factory holds only providers. Each get() pulls the three values at
 * that moment, in api, fragment, preferences order, and hands them to the static provideModel,
 * which throws if the module returns null. In DaggerBrandComponent the Api and preferences come
 * from the AppComponent, and the fragment comes from the DoubleCheck-wrapped context provider.
 */
package com.prilenix.leads.c_main.view.x_train_ai_pager.pages.brand.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.brand.BrandFragment;
import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.brand.core.BrandModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BrandModule_ProvideModelFactory implements Factory<BrandModel> {
  private final BrandModule module;

  private final Provider<Api> apiProvider;

  private final Provider<BrandFragment> contextProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public BrandModule_ProvideModelFactory(BrandModule module, Provider<Api> apiProvider,
      Provider<BrandFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.contextProvider = contextProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override
  public BrandModel get() {
    // This factory does not cache. DaggerBrandComponent wraps it in DoubleCheck, so the view and
    // the presenter share the single model returned by the first call.
    return provideModel(module, apiProvider.get(), contextProvider.get(), rxSharedPreferencesProvider.get());
  }

  public static BrandModule_ProvideModelFactory create(BrandModule module,
      Provider<Api> apiProvider, Provider<BrandFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new BrandModule_ProvideModelFactory(module, apiProvider, contextProvider, rxSharedPreferencesProvider);
  }

  /**
   * Static so that a caller already holding the three values can build the model without any
   * providers.
   */
  public static BrandModel provideModel(BrandModule instance, Api api, BrandFragment coreContext,
      RxSharedPreferences rxSharedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideModel(api, coreContext, rxSharedPreferences));
  }
}
