/*
 * Builds an EmailChooseModel from the module and three upstream providers: the fragment, the Api
 * service and RxSharedPreferences. The providers are stored unresolved and read only when get()
 * runs, so nothing is fetched when the factory is created. The component wraps this factory in
 * DoubleCheck, which limits get() to one run per component.
 */
package com.prilenix.leads.b_login.view.a_email.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.b_login.view.a_email.EmailChooseFragment;
import com.prilenix.leads.b_login.view.a_email.core.EmailChooseModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EmailChooseModule_ProvideModelFactory implements Factory<EmailChooseModel> {
  private final EmailChooseModule module;

  private final Provider<EmailChooseFragment> contextProvider;

  private final Provider<Api> apiServiceProvider;

  private final Provider<RxSharedPreferences> rxPreferencesProvider;

  public EmailChooseModule_ProvideModelFactory(EmailChooseModule module,
      Provider<EmailChooseFragment> contextProvider, Provider<Api> apiServiceProvider,
      Provider<RxSharedPreferences> rxPreferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.rxPreferencesProvider = rxPreferencesProvider;
  }

  @Override
  public EmailChooseModel get() {
    // Each call resolves all three providers in argument order and builds a new model; caching
    // comes only from the DoubleCheck wrapper around this factory.
    return provideModel(module, contextProvider.get(), apiServiceProvider.get(), rxPreferencesProvider.get());
  }

  public static EmailChooseModule_ProvideModelFactory create(EmailChooseModule module,
      Provider<EmailChooseFragment> contextProvider, Provider<Api> apiServiceProvider,
      Provider<RxSharedPreferences> rxPreferencesProvider) {
    return new EmailChooseModule_ProvideModelFactory(module, contextProvider, apiServiceProvider, rxPreferencesProvider);
  }

  public static EmailChooseModel provideModel(EmailChooseModule instance,
      EmailChooseFragment context, Api apiService, RxSharedPreferences rxPreferences) {
    // A null model returned by the module is turned into a NullPointerException here, so callers
    // never receive null.
    return Preconditions.checkNotNull(instance.provideModel(context, apiService, rxPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
