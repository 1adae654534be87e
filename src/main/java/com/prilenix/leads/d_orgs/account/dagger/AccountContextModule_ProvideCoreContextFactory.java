/*
 * Wraps AccountContextModule so the fragment it holds can be obtained as a Factory. Both get() and
 * the static helper go through provideCoreContext on the module.
 */
package com.prilenix.leads.d_orgs.account.dagger;

import com.prilenix.leads.d_orgs.account.AccountFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountContextModule_ProvideCoreContextFactory implements Factory<AccountFragment> {
  private final AccountContextModule module;

  public AccountContextModule_ProvideCoreContextFactory(AccountContextModule module) {
    this.module = module;
  }

  @Override
  public AccountFragment get() {
    return provideCoreContext(module);
  }

  public static AccountContextModule_ProvideCoreContextFactory create(AccountContextModule module) {
    return new AccountContextModule_ProvideCoreContextFactory(module);
  }

  /**
   * Delegates to the module and rejects a null result, so a module built with a null fragment
   * fails here rather than later during injection.
   */
  public static AccountFragment provideCoreContext(AccountContextModule instance) {
    return Preconditions.checkNotNull(
        instance.provideCoreContext(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
