/*
 * Produces AccountPresenter by resolving schedulers, model and view from their providers on each
 * get() and passing them to AccountModule.providePresenter. Whether repeated calls share one model
 * or view depends on the providers this factory was given. In DaggerAccountComponent those
 * providers are cached, so the presenter it builds sees the same model and view instances as the
 * rest of that component.
 */
package com.prilenix.leads.d_orgs.account.dagger;

import com.prilenix.leads.d_orgs.account.core.AccountModel;
import com.prilenix.leads.d_orgs.account.core.AccountPresenter;
import com.prilenix.leads.d_orgs.account.core.AccountView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class AccountModule_ProvidePresenterFactory implements Factory<AccountPresenter> {
  private final AccountModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<AccountModel> modelProvider;

  private final Provider<AccountView> viewProvider;

  public AccountModule_ProvidePresenterFactory(
      AccountModule module,
      Provider<RxSchedulers> schedulersProvider,
      Provider<AccountModel> modelProvider,
      Provider<AccountView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  /**
   * Each of the three providers is queried once per call.
   */
  @Override
  public AccountPresenter get() {
    return providePresenter(
        module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static AccountModule_ProvidePresenterFactory create(
      AccountModule module,
      Provider<RxSchedulers> schedulersProvider,
      Provider<AccountModel> modelProvider,
      Provider<AccountView> viewProvider) {
    return new AccountModule_ProvidePresenterFactory(
        module, schedulersProvider, modelProvider, viewProvider);
  }

  public static AccountPresenter providePresenter(
      AccountModule instance,
      RxSchedulers schedulers,
      AccountModel model,
      AccountView view) {
    return Preconditions.checkNotNull(
        instance.providePresenter(schedulers, model, view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
