/*
 * Turns AccountModule.provideView into a Factory that asks its fragment provider for the current
 * AccountFragment on every get() and has the module wrap it in a new AccountView.
 */
package com.prilenix.leads.d_orgs.account.dagger;

import com.prilenix.leads.d_orgs.account.AccountFragment;
import com.prilenix.leads.d_orgs.account.core.AccountView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountModule_ProvideViewFactory implements Factory<AccountView> {
  private final AccountModule module;

  private final Provider<AccountFragment> contextProvider;

  public AccountModule_ProvideViewFactory(
      AccountModule module, Provider<AccountFragment> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AccountView get() {
    return provideView(module, contextProvider.get());
  }

  public static AccountModule_ProvideViewFactory create(
      AccountModule module, Provider<AccountFragment> contextProvider) {
    return new AccountModule_ProvideViewFactory(module, contextProvider);
  }

  public static AccountView provideView(
      AccountModule instance, AccountFragment context) {
    return Preconditions.checkNotNull(
        instance.provideView(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
