/*
 * Turns LoginModule.provideModel into a Factory of LoginModel. get pulls the LoginActivity and
 * RxSharedPreferences from the providers held since construction and passes them with the module
 * to the static provideModel, which makes the module call and rejects a null result.
 */
package com.prilenix.leads.b_login.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads.b_login.LoginActivity;
import com.prilenix.leads.b_login.core.LoginModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvideModelFactory implements Factory<LoginModel> {
  private final LoginModule module;

  private final Provider<LoginActivity> contextProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public LoginModule_ProvideModelFactory(
      LoginModule module,
      Provider<LoginActivity> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override
  public LoginModel get() {
    // Both dependencies are requested on every get, context first and then preferences. This
    // factory keeps no instance, so repeated calls build new models unless the caller caches.
    return provideModel(module, contextProvider.get(), rxSharedPreferencesProvider.get());
  }

  public static LoginModule_ProvideModelFactory create(
      LoginModule module,
      Provider<LoginActivity> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new LoginModule_ProvideModelFactory(
        module, contextProvider, rxSharedPreferencesProvider);
  }

  /** Proxies {@link LoginModule#provideModel(LoginActivity, RxSharedPreferences)}. */
  public static LoginModel provideModel(
      LoginModule instance, LoginActivity context, RxSharedPreferences rxSharedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideModel(context, rxSharedPreferences));
  }
}
