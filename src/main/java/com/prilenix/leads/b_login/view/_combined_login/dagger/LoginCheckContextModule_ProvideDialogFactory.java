/*
 * Exposes LoginCheckContextModule.provideDialog as a Dagger Factory. Each get() asks the module
 * again, and the module builds a new RxDialog per call, so repeated calls give separate dialogs
 * unless a caller caches one.
 */
package com.prilenix.leads.b_login.view._combined_login.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kom.raw.rxdialog.view.RxDialog;

public final class LoginCheckContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final LoginCheckContextModule module;

  public LoginCheckContextModule_ProvideDialogFactory(LoginCheckContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static LoginCheckContextModule_ProvideDialogFactory create(LoginCheckContextModule module) {
    return new LoginCheckContextModule_ProvideDialogFactory(module);
  }

  public static RxDialog provideDialog(LoginCheckContextModule instance) {
    // A null from the module becomes a NullPointerException here instead of reaching an injected
    // field.
    return Preconditions.checkNotNullFromProvides(instance.provideDialog());
  }
}
