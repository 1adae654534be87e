/*
 * Builds the ConfirmModel by handing the module a ConfirmFragment, the Api service and
 * RxSharedPreferences, each read from its own provider at the moment get() runs. The static
 * provideModel takes already-resolved values, so get() is only provider lookups followed by that
 * call; a null model from the module ends in a NullPointerException.
 */
package com.prilenix.leads.b_login.view.c_confirm.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.b_login.view.c_confirm.ConfirmFragment;
import com.prilenix.leads.b_login.view.c_confirm.core.ConfirmModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfirmModule_ProvideModelFactory implements Factory<ConfirmModel> {
  private final ConfirmModule module;

  private final Provider<ConfirmFragment> contextProvider;

  private final Provider<Api> apiProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public ConfirmModule_ProvideModelFactory(
      ConfirmModule module,
      Provider<ConfirmFragment> contextProvider,
      Provider<Api> apiProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override
  public ConfirmModel get() {
    // Arguments are fetched in the order context, api, prefs; if one provider throws, the later
    // ones are not asked and the module is never called.
    return provideModel(module, contextProvider.get(), apiProvider.get(), rxSharedPreferencesProvider.get());
  }

  public static ConfirmModule_ProvideModelFactory create(
      ConfirmModule module,
      Provider<ConfirmFragment> contextProvider,
      Provider<Api> apiProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new ConfirmModule_ProvideModelFactory(module, contextProvider, apiProvider, rxSharedPreferencesProvider);
  }

  public static ConfirmModel provideModel(ConfirmModule instance,
      ConfirmFragment context, Api api, RxSharedPreferences prefs) {
    return Preconditions.checkNotNullFromProvides(instance.provideModel(context, api, prefs));
  }
}
