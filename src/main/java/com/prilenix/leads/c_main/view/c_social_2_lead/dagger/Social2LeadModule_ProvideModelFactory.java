/*
 * Builds a Social2LeadModel by calling Social2LeadModule.provideModel with an APIServiceHolder,
 * the Social2LeadFragment and RxSharedPreferences. The factory holds providers rather than values,
 * so each dependency is resolved at call time. The component wraps this factory in DoubleCheck, so
 * provideModel runs once per component.
 */
package com.prilenix.leads.c_main.view.c_social_2_lead.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.c_main.view.c_social_2_lead.Social2LeadFragment;
import com.prilenix.leads.c_main.view.c_social_2_lead.core.Social2LeadModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class Social2LeadModule_ProvideModelFactory implements Factory<Social2LeadModel> {
  private final Social2LeadModule module;

  private final Provider<APIServiceHolder> apiServiceHolderProvider;

  private final Provider<Social2LeadFragment> contextProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public Social2LeadModule_ProvideModelFactory(Social2LeadModule module,
      Provider<APIServiceHolder> apiServiceHolderProvider,
      Provider<Social2LeadFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.apiServiceHolderProvider = apiServiceHolderProvider;
    this.contextProvider = contextProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override
  public Social2LeadModel get() {
    // get() resolves the three providers in argument order (API holder, fragment, preferences) and
    // then invokes the module. This factory does not cache, so any caching depends on how the
    // caller wraps it.
    return provideModel(module, apiServiceHolderProvider.get(), contextProvider.get(), rxSharedPreferencesProvider.get());
  }

  public static Social2LeadModule_ProvideModelFactory create(Social2LeadModule module,
      Provider<APIServiceHolder> apiServiceHolderProvider,
      Provider<Social2LeadFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new Social2LeadModule_ProvideModelFactory(module, apiServiceHolderProvider, contextProvider, rxSharedPreferencesProvider);
  }

  /**
   * The static form takes already-resolved values, so it can be called without any Provider. It
   * throws a NullPointerException if the module returns null.
   */
  public static Social2LeadModel provideModel(Social2LeadModule instance,
      APIServiceHolder apiServiceHolder, Social2LeadFragment context,
      RxSharedPreferences rxSharedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideModel(apiServiceHolder, context, rxSharedPreferences));
  }
}
