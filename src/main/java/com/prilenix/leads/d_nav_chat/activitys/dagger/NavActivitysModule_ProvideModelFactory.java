/*
 * Supplies the model by handing the module an API service holder, the fragment and reactive shared
 * preferences, each pulled from its own provider. The factory keeps no result: every `get` fetches
 * the three inputs and calls the module anew, so caching is left to whatever wraps it.
 */
package com.prilenix.leads.d_nav_chat.activitys.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.d_nav_chat.activitys.NavActivitysFragment;
import com.prilenix.leads.d_nav_chat.activitys.core.NavActivitysModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavActivitysModule_ProvideModelFactory implements Factory<NavActivitysModel> {
  private final NavActivitysModule module;

  private final Provider<APIServiceHolder> apiServiceHolderProvider;

  /**
   * Named context but yields the fragment, which the module receives as its context argument.
   */
  private final Provider<NavActivitysFragment> contextProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public NavActivitysModule_ProvideModelFactory(NavActivitysModule module,
      Provider<APIServiceHolder> apiServiceHolderProvider,
      Provider<NavActivitysFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.apiServiceHolderProvider = apiServiceHolderProvider;
    this.contextProvider = contextProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  /**
   * Inputs are fetched in parameter order, API holder first. A failure in an earlier provider
   * means the later ones are never called.
   */
  @Override
  public NavActivitysModel get() {
    return provideModel(module, apiServiceHolderProvider.get(), contextProvider.get(), rxSharedPreferencesProvider.get());
  }

  public static NavActivitysModule_ProvideModelFactory create(NavActivitysModule module,
      Provider<APIServiceHolder> apiServiceHolderProvider,
      Provider<NavActivitysFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new NavActivitysModule_ProvideModelFactory(module, apiServiceHolderProvider, contextProvider, rxSharedPreferencesProvider);
  }

  /**
   * Static so the module method can be called with ready values. A null return becomes a
   * `NullPointerException`.
   */
  public static NavActivitysModel provideModel(NavActivitysModule instance,
      APIServiceHolder apiServiceHolder, NavActivitysFragment context, RxSharedPreferences rxSharedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideModel(apiServiceHolder, context, rxSharedPreferences));
  }
}
