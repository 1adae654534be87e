/*
 * Builds AccountModel on demand from four dependency providers held since construction. get()
 * pulls the Api, schedulers, fragment and preferences when it is called, not at construction, and
 * hands them to the static provideModel, which invokes the module and refuses a null. The create
 * method is the same constructor call in static form.
 */
package com.prilenix.leads.d_orgs.account.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.d_orgs.account.AccountFragment;
import com.prilenix.leads.d_orgs.account.core.AccountModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class AccountModule_ProvideModelFactory implements Factory<AccountModel> {
  private final AccountModule module;

  private final Provider<Api> apiProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  private final Provider<AccountFragment> contextProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public AccountModule_ProvideModelFactory(
      AccountModule module,
      Provider<Api> apiProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<AccountFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.contextProvider = contextProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  /**
   * Arguments are read in the module's parameter order (api, schedulers, fragment, preferences),
   * which differs from AccountModel's own constructor order. The module does the reordering.
   */
  @Override
  public AccountModel get() {
    return provideModel(
        module,
        apiProvider.get(),
        rxSchedulersProvider.get(),
        contextProvider.get(),
        rxSharedPreferencesProvider.get());
  }

  public static AccountModule_ProvideModelFactory create(
      AccountModule module,
      Provider<Api> apiProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<AccountFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new AccountModule_ProvideModelFactory(
        module, apiProvider, rxSchedulersProvider, contextProvider, rxSharedPreferencesProvider);
  }

  public static AccountModel provideModel(
      AccountModule instance,
      Api api,
      RxSchedulers rxSchedulers,
      AccountFragment context,
      RxSharedPreferences rxSharedPreferences) {
    return Preconditions.checkNotNull(
        instance.provideModel(api, rxSchedulers, context, rxSharedPreferences),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
