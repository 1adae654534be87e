/*
 * Builds the referral screen's model from the API service holder, the fragment and the reactive
 * preferences by delegating to ReferFragmentModule.provideModel. The factory only stores its
 * module and the three dependency providers; nothing is resolved until get is called. The static
 * provideModel holds the actual call and null check, and get feeds it freshly resolved
 * dependencies.
 */
package com.prilenix.leads.c_main.view.f_refer.view.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.c_main.view.e_refer.ReferFragment;
import com.prilenix.leads.c_main.view.f_refer.view.core.ReferFragmentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A provider for a model to contain the business logic for the {@link
 * ReferFragment} view.
 *
 */

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReferFragmentModule_ProvideModelFactory implements Factory<ReferFragmentModel> {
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

  // Resolves the dependencies in argument order: API holder, then fragment, then preferences. This
  // factory itself calls the module again on every get; the component makes the model a single
  // instance by wrapping this factory in DoubleCheck.
  @Override
  public ReferFragmentModel get() {
    return provideModel(
        module,
        apiServiceHolderProvider.get(),
        contextProvider.get(),
        rxSharedPreferencesProvider.get());
  }

  // Takes providers rather than values so that creating the factory triggers no dependency
  // lookups; the providers passed in must already be non-null.
  public static ReferFragmentModule_ProvideModelFactory create(
      ReferFragmentModule module,
      Provider<APIServiceHolder> apiServiceHolderProvider,
      Provider<ReferFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new ReferFragmentModule_ProvideModelFactory(
        module, apiServiceHolderProvider, contextProvider, rxSharedPreferencesProvider);
  }

  // Accepts ready-made instances; checkNotNullFromProvides throws a NullPointerException if the
  // module returns a null model.
  public static ReferFragmentModel provideModel(
      ReferFragmentModule instance,
      APIServiceHolder apiServiceHolder,
      ReferFragment context,
      RxSharedPreferences rxSharedPreferences) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideModel(apiServiceHolder, context, rxSharedPreferences));
  }
}
