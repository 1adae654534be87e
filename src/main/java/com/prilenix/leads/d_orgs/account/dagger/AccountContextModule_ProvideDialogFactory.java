/*
 * Exposes AccountContextModule.provideDialog as a Factory. Each get() calls the module again, so
 * unless the caller caches the result, every call yields a new RxDialog.
 */
package com.prilenix.leads.d_orgs.account.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

public final class AccountContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final AccountContextModule module;

  public AccountContextModule_ProvideDialogFactory(AccountContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static AccountContextModule_ProvideDialogFactory create(AccountContextModule module) {
    return new AccountContextModule_ProvideDialogFactory(module);
  }

  public static RxDialog provideDialog(AccountContextModule instance) {
    return Preconditions.checkNotNull(
        instance.provideDialog(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
