/*
 * Exposes LoginContextModule.provideDialog as a Factory of RxDialog. Each get calls the module
 * again, and the component adds caching by wrapping this factory in DoubleCheck.
 */
package com.prilenix.leads.b_login.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

public final class LoginContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final LoginContextModule module;

  public LoginContextModule_ProvideDialogFactory(LoginContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static LoginContextModule_ProvideDialogFactory create(LoginContextModule module) {
    return new LoginContextModule_ProvideDialogFactory(module);
  }

  /** Proxies {@link LoginContextModule#provideDialog()}. */
  public static RxDialog provideDialog(LoginContextModule instance) {
    // Fails with NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideDialog());
  }
}
