/*
 * Creates the home screen model by calling HomeFragmentModule.provideModel with an API service
 * holder, the fragment and reactive shared preferences. get() resolves the three providers in that
 * order and passes the results to the static provideModel, which rejects a null result. The
 * factory caches nothing itself. In the component it sits inside DoubleCheck, which makes the
 * model one instance per component.
 */
package com.prilenix.leads.c_main.view.a_home.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.c_main.view.a_home.HomeFragment;
import com.prilenix.leads.c_main.view.a_home.core.HomeFragmentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeFragmentModule_ProvideModelFactory implements Factory<HomeFragmentModel> {
  private final HomeFragmentModule module;

  private final Provider<APIServiceHolder> apiServiceHolderProvider;

  // Supplies the HomeFragment that is passed to the module as the model's context argument.
  private final Provider<HomeFragment> contextProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public HomeFragmentModule_ProvideModelFactory(HomeFragmentModule module,
      Provider<APIServiceHolder> apiServiceHolderProvider,
      Provider<HomeFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.apiServiceHolderProvider = apiServiceHolderProvider;
    this.contextProvider = contextProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override
  public HomeFragmentModel get() {
    // Every provider is read on each call. Without the outer DoubleCheck, each call would query
    // AppComponent again and build a new model.
    return provideModel(module, apiServiceHolderProvider.get(), contextProvider.get(), rxSharedPreferencesProvider.get());
  }

  public static HomeFragmentModule_ProvideModelFactory create(HomeFragmentModule module,
      Provider<APIServiceHolder> apiServiceHolderProvider,
      Provider<HomeFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new HomeFragmentModule_ProvideModelFactory(module, apiServiceHolderProvider, contextProvider, rxSharedPreferencesProvider);
  }

  // Static so it can be called without a factory instance. A null model throws here, so the view
  // and presenter factories never receive one.
  public static HomeFragmentModel provideModel(HomeFragmentModule instance,
      APIServiceHolder apiServiceHolder, HomeFragment context,
      RxSharedPreferences rxSharedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideModel(apiServiceHolder, context, rxSharedPreferences));
  }
}
