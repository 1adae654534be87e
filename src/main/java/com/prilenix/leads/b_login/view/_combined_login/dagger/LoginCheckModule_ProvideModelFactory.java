/*
 * Builds the login-check model through LoginCheckModule.provideModel. The model's inputs are the
 * fragment, the API service, reactive shared preferences and the API service holder. Each comes
 * from its own provider. get() resolves all four each time it is called, so whether one model is
 * reused depends on how this factory is wrapped. The static provideModel lets a caller pass values
 * it has already resolved, without going through providers.
 */
package com.prilenix.leads.b_login.view._combined_login.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.b_login.view._combined_login.LoginCheckFragment;
import com.prilenix.leads.b_login.view._combined_login.core.LoginCheckModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LoginCheckModule_ProvideModelFactory implements Factory<LoginCheckModel> {
  private final LoginCheckModule module;

  private final Provider<LoginCheckFragment> contextProvider;

  private final Provider<Api> apiProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private final Provider<APIServiceHolder> apiHolderProvider;

  /**
   * Only providers are stored, so no dependency is resolved until get() runs.
   */
  public LoginCheckModule_ProvideModelFactory(LoginCheckModule module, Provider<LoginCheckFragment> contextProvider, Provider<Api> apiProvider, Provider<RxSharedPreferences> rxSharedPreferencesProvider, Provider<APIServiceHolder> apiHolderProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
    this.apiHolderProvider = apiHolderProvider;
  }

  @Override
  public LoginCheckModel get() {
    // Dependencies are fetched in parameter order: fragment, API, preferences, holder. If one
    // provider throws, the providers after it are never asked.
    return provideModel(module, contextProvider.get(), apiProvider.get(), rxSharedPreferencesProvider.get(), apiHolderProvider.get());
  }

  public static LoginCheckModule_ProvideModelFactory create(LoginCheckModule module, Provider<LoginCheckFragment> contextProvider, Provider<Api> apiProvider, Provider<RxSharedPreferences> rxSharedPreferencesProvider, Provider<APIServiceHolder> apiHolderProvider) {
    return new LoginCheckModule_ProvideModelFactory(module, contextProvider, apiProvider, rxSharedPreferencesProvider, apiHolderProvider);
  }

  public static LoginCheckModel provideModel(LoginCheckModule instance, LoginCheckFragment context, Api api, RxSharedPreferences rxSharedPreferences, APIServiceHolder apiHolder) {
    // A null model from the module raises a NullPointerException rather than being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideModel(context, api, rxSharedPreferences, apiHolder));
  }
}
