/*
 * Wraps PasswordChooseContextModule.provideDialog as a Factory whose get calls the module every
 * time, so without the component's DoubleCheck each get would build another RxDialog.
 */
package com.prilenix.leads.b_login.view.b_password.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class PasswordChooseContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final PasswordChooseContextModule module;

  public PasswordChooseContextModule_ProvideDialogFactory(PasswordChooseContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static PasswordChooseContextModule_ProvideDialogFactory create(
      PasswordChooseContextModule module) {
    return new PasswordChooseContextModule_ProvideDialogFactory(module);
  }

  // Throws NullPointerException with the given message if the module returns null.
  public static RxDialog provideDialog(PasswordChooseContextModule instance) {
    return Preconditions.checkNotNull(
        instance.provideDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
