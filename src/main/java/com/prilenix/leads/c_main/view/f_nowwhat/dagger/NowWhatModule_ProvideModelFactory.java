/*
 * Supplies NowWhatModel by pulling the Api, fragment, preferences and API holder from their
 * providers and passing them to NowWhatModule.provideModel. The factory itself caches nothing:
 * every get asks each provider again and builds a new model. The component wraps it in
 * DoubleCheck, and that wrapper is what makes the view and presenter receive one shared model. The
 * static helper can also be called directly with ready arguments.
 */
package com.prilenix.leads.c_main.view.f_nowwhat.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.c_main.view.f_nowwhat.NowWhatFragment;
import com.prilenix.leads.c_main.view.f_nowwhat.core.NowWhatModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NowWhatModule_ProvideModelFactory implements Factory<NowWhatModel> {
  private final NowWhatModule module;

  private final Provider<Api> apiProvider;

  private final Provider<NowWhatFragment> contextProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private final Provider<APIServiceHolder> apiHolderProvider;

  public NowWhatModule_ProvideModelFactory(NowWhatModule module, Provider<Api> apiProvider,
      Provider<NowWhatFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider,
      Provider<APIServiceHolder> apiHolderProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.contextProvider = contextProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
    this.apiHolderProvider = apiHolderProvider;
  }

  /**
   * Each call resolves all four dependencies afresh, in the order api, context, preferences,
   * holder, then delegates to the static helper.
   */
  @Override
  public NowWhatModel get() {
    return provideModel(module, apiProvider.get(), contextProvider.get(), rxSharedPreferencesProvider.get(), apiHolderProvider.get());
  }

  public static NowWhatModule_ProvideModelFactory create(NowWhatModule module,
      Provider<Api> apiProvider, Provider<NowWhatFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider,
      Provider<APIServiceHolder> apiHolderProvider) {
    return new NowWhatModule_ProvideModelFactory(module, apiProvider, contextProvider, rxSharedPreferencesProvider, apiHolderProvider);
  }

  /**
   * A null model from the module is turned into a NullPointerException here, so callers never
   * receive null.
   */
  public static NowWhatModel provideModel(NowWhatModule instance, Api api, NowWhatFragment context,
      RxSharedPreferences rxSharedPreferences, APIServiceHolder apiHolder) {
    return Preconditions.checkNotNull(instance.provideModel(api, context, rxSharedPreferences, apiHolder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
