/*
 * Builds a ReferFragmentModel by resolving the API holder, fragment and shared preferences
 * providers on each get(), then passing them to ReferFragmentModule.provideModel. The factory
 * keeps no instance of its own; the component wraps it in DoubleCheck so one model is kept. The
 * static create and provideModel let callers build or use it without the instance methods.
 */
package com.prilenix.leads.c_main.view.e_refer.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.c_main.view.e_refer.ReferFragment;
import com.prilenix.leads.c_main.view.e_refer.core.ReferFragmentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReferFragmentModule_ProvideModelFactory
    implements Factory<ReferFragmentModel> {
  private final ReferFragmentModule module;

  private final Provider<APIServiceHolder> apiServiceHolderProvider;

  private final Provider<ReferFragment> contextProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public ReferFragmentModule_ProvideModelFactory(
      ReferFragmentModule module,
      Provider<APIServiceHolder> apiServiceHolderProvider,
      Provider<ReferFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.apiServiceHolderProvider = apiServiceHolderProvider;
    this.contextProvider = contextProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override
  public ReferFragmentModel get() {
    // The three providers are resolved in argument order (API holder, fragment, preferences).
    // Whether each returns a new or shared object depends on that provider.
    return provideModel(
        module,
        apiServiceHolderProvider.get(),
        contextProvider.get(),
        rxSharedPreferencesProvider.get());
  }

  public static ReferFragmentModule_ProvideModelFactory create(
      ReferFragmentModule module,
      Provider<APIServiceHolder> apiServiceHolderProvider,
      Provider<ReferFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new ReferFragmentModule_ProvideModelFactory(
        module, apiServiceHolderProvider, contextProvider, rxSharedPreferencesProvider);
  }

  public static ReferFragmentModel provideModel(
      ReferFragmentModule instance,
      APIServiceHolder apiServiceHolder,
      ReferFragment fragment,
      RxSharedPreferences rxSharedPreferences) {
    // A null model from the module becomes a NullPointerException with this message rather than
    // reaching the presenter or the fragment.
    return Preconditions.checkNotNull(
        instance.provideModel(apiServiceHolder, fragment, rxSharedPreferences),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
