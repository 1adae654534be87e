/*
 * Builds SingleProspectsModel by handing the API service holder, the fragment and
 * RxSharedPreferences to SingleProspectsModule.provideModel. get resolves the three providers in
 * that order and delegates to the static provideModel, which callers can also use with instances
 * they already hold. The factory keeps no result, so each get calls the module again.
 */
package com.prilenix.leads.c_main.view.c_prospects.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.c_main.view.c_prospects.SingleProspectsFragment;
import com.prilenix.leads.c_main.view.c_prospects.core.SingleProspectsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SingleProspectsModule_ProvideModelFactory implements Factory<SingleProspectsModel> {
  private final SingleProspectsModule module;

  /**
   * The fragment arrives through contextProvider, which the component points at the context
   * module's cached fragment.
   */
  private final Provider<APIServiceHolder> apiServiceHolderProvider;

  private final Provider<SingleProspectsFragment> contextProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public SingleProspectsModule_ProvideModelFactory(SingleProspectsModule module,
      Provider<APIServiceHolder> apiServiceHolderProvider,
      Provider<SingleProspectsFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.apiServiceHolderProvider = apiServiceHolderProvider;
    this.contextProvider = contextProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override
  public SingleProspectsModel get() {
    // Arguments are evaluated left to right, so a provider that throws stops the later providers
    // and the module from being called.
    return provideModel(module, apiServiceHolderProvider.get(), contextProvider.get(), rxSharedPreferencesProvider.get());
  }

  public static SingleProspectsModule_ProvideModelFactory create(
      SingleProspectsModule module, Provider<APIServiceHolder> apiServiceHolderProvider,
      Provider<SingleProspectsFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new SingleProspectsModule_ProvideModelFactory(module, apiServiceHolderProvider, contextProvider, rxSharedPreferencesProvider);
  }

  public static SingleProspectsModel provideModel(SingleProspectsModule instance,
      APIServiceHolder apiServiceHolder, SingleProspectsFragment context,
      RxSharedPreferences rxSharedPreferences) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideModel(apiServiceHolder, context, rxSharedPreferences));
  }
}
