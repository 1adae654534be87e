/*
 * Builds a DashboardListModel on each get. It does this by pulling the fragment, preferences and
 * API holder from their providers and passing them to DashboardListModule.provideModel.
 */
package com.prilenix.leads.c_main.view.e_dashboard.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.c_main.view.e_dashboard.DashboardListFragment;
import com.prilenix.leads.c_main.view.e_dashboard.core.DashboardListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardListModule_ProvideModelFactory implements Factory<DashboardListModel> {
  private final DashboardListModule module;

  /**
   * In the component this is the cached fragment provider, so every model built from this factory
   * sees the same fragment.
   */
  private final Provider<DashboardListFragment> contextProvider;

  /**
   * In the component this and apiHolderProvider ask the AppComponent on every get rather than
   * caching.
   */
  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private final Provider<APIServiceHolder> apiHolderProvider;

  public DashboardListModule_ProvideModelFactory(DashboardListModule module,
      Provider<DashboardListFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider,
      Provider<APIServiceHolder> apiHolderProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
    this.apiHolderProvider = apiHolderProvider;
  }

  @Override
  public DashboardListModel get() {
    // The three providers are called left to right, and only then is the module called; if any
    // provider throws, no model is built.
    return provideModel(module, contextProvider.get(), rxSharedPreferencesProvider.get(), apiHolderProvider.get());
  }

  public static DashboardListModule_ProvideModelFactory create(DashboardListModule module,
      Provider<DashboardListFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider,
      Provider<APIServiceHolder> apiHolderProvider) {
    return new DashboardListModule_ProvideModelFactory(module, contextProvider, rxSharedPreferencesProvider, apiHolderProvider);
  }

  public static DashboardListModel provideModel(DashboardListModule instance,
      DashboardListFragment coreContext, RxSharedPreferences rxPreferences,
      APIServiceHolder apiServiceHolder) {
    // A null model from the module throws NullPointerException with this message, so callers never
    // receive null.
    return Preconditions.checkNotNull(instance.provideModel(coreContext, rxPreferences, apiServiceHolder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
