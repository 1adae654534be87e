/*
 * Builds the TranslucentNavActivityModel by handing an activity, an Api, RxSharedPreferences and
 * an APIServiceHolder to the module's provideModel. The four dependencies arrive as providers at
 * construction time and are resolved only when get runs, so the factory can be wired up before any
 * of them can be produced. Each get resolves all four again and calls the module again.
 */
package com.prilenix.leads.d_nav_chat.NavActivity.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.d_nav_chat.NavActivity.TranslucentNavActivity;
import com.prilenix.leads.d_nav_chat.NavActivity.core.TranslucentNavActivityModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TranslucentNavActivityModule_ProvideModelFactory implements Factory<TranslucentNavActivityModel> {
  private final TranslucentNavActivityModule module;

  /**
   * Resolved lazily inside get; a provider that fails there makes get fail before the module is
   * reached.
   */
  private final Provider<TranslucentNavActivity> contextProvider;

  private final Provider<Api> apiProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private final Provider<APIServiceHolder> holderProvider;

  public TranslucentNavActivityModule_ProvideModelFactory(TranslucentNavActivityModule module,
      Provider<TranslucentNavActivity> contextProvider, Provider<Api> apiProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider,
      Provider<APIServiceHolder> holderProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
    this.holderProvider = holderProvider;
  }

  @Override
  public TranslucentNavActivityModel get() {
    // Providers are read left to right in parameter order; two calls to get mean two reads of each
    // provider and two calls to provideModel, eight provider lookups in all.
    return provideModel(module, contextProvider.get(), apiProvider.get(), rxSharedPreferencesProvider.get(), holderProvider.get());
  }

  public static TranslucentNavActivityModule_ProvideModelFactory create(
      TranslucentNavActivityModule module, Provider<TranslucentNavActivity> contextProvider,
      Provider<Api> apiProvider, Provider<RxSharedPreferences> rxSharedPreferencesProvider,
      Provider<APIServiceHolder> holderProvider) {
    return new TranslucentNavActivityModule_ProvideModelFactory(module, contextProvider, apiProvider, rxSharedPreferencesProvider, holderProvider);
  }

  public static TranslucentNavActivityModel provideModel(TranslucentNavActivityModule instance,
      TranslucentNavActivity context, Api api, RxSharedPreferences rxSharedPreferences,
      APIServiceHolder holder) {
    // A null model from the module throws here.
    return Preconditions.checkNotNullFromProvides(instance.provideModel(context, api, rxSharedPreferences, holder));
  }
}
