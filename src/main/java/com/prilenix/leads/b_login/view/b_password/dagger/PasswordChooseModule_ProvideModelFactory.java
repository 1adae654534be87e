/*
 * Adapts PasswordChooseModule.provideModel to Factory. It holds the module and four input
 * providers, and on each get it pulls one value from each and hands them to the module. The
 * component builds it through the static create, and the static provideModel adds the non-null
 * check on the result.
 */
package com.prilenix.leads.b_login.view.b_password.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.b_login.view.b_password.PasswordChooseFragment;
import com.prilenix.leads.b_login.view.b_password.core.PasswordChooseModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class PasswordChooseModule_ProvideModelFactory implements Factory<PasswordChooseModel> {
  private final PasswordChooseModule module;

  // In this component contextProvider is cached, while the other three providers call AppComponent
  // on every get.
  private final Provider<PasswordChooseFragment> contextProvider;

  private final Provider<Api> apiProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private final Provider<APIServiceHolder> apiHolderProvider;

  public PasswordChooseModule_ProvideModelFactory(PasswordChooseModule module,
      Provider<PasswordChooseFragment> contextProvider, Provider<Api> apiProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider,
      Provider<APIServiceHolder> apiHolderProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
    this.apiHolderProvider = apiHolderProvider;
  }

  // Java evaluates the arguments left to right, so the fragment is fetched first and the
  // APIServiceHolder last. If any provider throws, the later ones are not called and no model is
  // made.
  @Override
  public PasswordChooseModel get() {
    return provideModel(module, contextProvider.get(), apiProvider.get(),
        rxSharedPreferencesProvider.get(), apiHolderProvider.get());
  }

  public static PasswordChooseModule_ProvideModelFactory create(PasswordChooseModule module,
      Provider<PasswordChooseFragment> contextProvider, Provider<Api> apiProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider,
      Provider<APIServiceHolder> apiHolderProvider) {
    return new PasswordChooseModule_ProvideModelFactory(module, contextProvider, apiProvider,
        rxSharedPreferencesProvider, apiHolderProvider);
  }

  // Throws NullPointerException when the module returns null; the four inputs are not checked
  // here, only by the providers that produced them.
  public static PasswordChooseModel provideModel(PasswordChooseModule instance,
      PasswordChooseFragment context, Api api, RxSharedPreferences rxSharedPreferences,
      APIServiceHolder apiServiceHolder) {
    return Preconditions.checkNotNull(instance.provideModel(context, api, rxSharedPreferences, apiServiceHolder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
