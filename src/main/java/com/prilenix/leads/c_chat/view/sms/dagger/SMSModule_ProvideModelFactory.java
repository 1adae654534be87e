/*
 * Produces the SMSModel by passing the fragment, the API service holder and the
 * RxSharedPreferences to SMSModule.provideModel. The factory holds only providers and resolves
 * each dependency on every get. A null model returned by the module throws.
 */
package com.prilenix.leads.c_chat.view.sms.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.c_chat.view.sms.SMSFragment;
import com.prilenix.leads.c_chat.view.sms.core.SMSModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SMSModule_ProvideModelFactory implements Factory<SMSModel> {
  private final SMSModule module;

  private final Provider<SMSFragment> contextProvider;

  private final Provider<APIServiceHolder> serviceHolderProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public SMSModule_ProvideModelFactory(SMSModule module,
      Provider<SMSFragment> contextProvider,
      Provider<APIServiceHolder> serviceHolderProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.serviceHolderProvider = serviceHolderProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override
  public SMSModel get() {
    return provideModel(module, contextProvider.get(), serviceHolderProvider.get(), rxSharedPreferencesProvider.get());
  }

  public static SMSModule_ProvideModelFactory create(SMSModule module,
      Provider<SMSFragment> contextProvider,
      Provider<APIServiceHolder> serviceHolderProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new SMSModule_ProvideModelFactory(module, contextProvider, serviceHolderProvider, rxSharedPreferencesProvider);
  }

  /**
   * Static entry point for a caller that already holds the three values and wants to bypass the
   * providers.
   */
  public static SMSModel provideModel(SMSModule instance, SMSFragment context,
      APIServiceHolder serviceHolder, RxSharedPreferences rxSharedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideModel(context, serviceHolder, rxSharedPreferences));
  }
}
