/*
 * Builds the CompliancePagerModel from three inputs: an API service holder, the fragment serving
 * as context, and reactive shared preferences. These are passed to the module's provideModel. Each
 * get() resolves all three providers again before delegating, so any sharing of the model or its
 * inputs comes from how those providers were wrapped. In DaggerCompliancePagerComponent this
 * factory is wrapped in DoubleCheck, so it runs at most once per component.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.compliance.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.CompliancePagerFragment;
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.core.CompliancePagerModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CompliancePagerModule_ProvideModelFactory implements Factory<CompliancePagerModel> {
  private final CompliancePagerModule module;

  private final Provider<APIServiceHolder> apiServiceHolderProvider;

  /**
   * Named context, but it supplies the fragment itself.
   */
  private final Provider<CompliancePagerFragment> contextProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public CompliancePagerModule_ProvideModelFactory(CompliancePagerModule module,
      Provider<APIServiceHolder> apiServiceHolderProvider,
      Provider<CompliancePagerFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.apiServiceHolderProvider = apiServiceHolderProvider;
    this.contextProvider = contextProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override
  public CompliancePagerModel get() {
    // Arguments are resolved in the order API holder, fragment, preferences. If any provider
    // throws, the model is never built.
    return provideModel(module, apiServiceHolderProvider.get(), contextProvider.get(), rxSharedPreferencesProvider.get());
  }

  public static CompliancePagerModule_ProvideModelFactory create(CompliancePagerModule module,
      Provider<APIServiceHolder> apiServiceHolderProvider,
      Provider<CompliancePagerFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new CompliancePagerModule_ProvideModelFactory(module, apiServiceHolderProvider, contextProvider, rxSharedPreferencesProvider);
  }

  public static CompliancePagerModel provideModel(CompliancePagerModule instance,
      APIServiceHolder apiServiceHolder, CompliancePagerFragment context,
      RxSharedPreferences rxSharedPreferences) {
    // A null model from the module becomes a NullPointerException here instead of propagating into
    // the view and presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideModel(apiServiceHolder, context, rxSharedPreferences));
  }
}
