/*
 * Provider that asks an EmailChooseContextModule for a new RxDialog each time get() runs. The
 * component memoizes this factory, so only one dialog exists per component.
 */
package com.prilenix.leads.b_login.view.a_email.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

public final class EmailChooseContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final EmailChooseContextModule module;

  public EmailChooseContextModule_ProvideDialogFactory(EmailChooseContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static EmailChooseContextModule_ProvideDialogFactory create(
      EmailChooseContextModule module) {
    return new EmailChooseContextModule_ProvideDialogFactory(module);
  }

  public static RxDialog provideDialog(EmailChooseContextModule instance) {
    // A null dialog from the module becomes a NullPointerException here instead of reaching the
    // fragment.
    return Preconditions.checkNotNull(instance.provideDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
