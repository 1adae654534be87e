/*
 * Supplies an RxDialog by calling SMSContextModule.provideDialog on each get; a null result throws
 * through checkNotNullFromProvides. The static provideDialog lets callers skip the factory object.
 */
package com.prilenix.leads.c_chat.view.sms.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

public final class SMSContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final SMSContextModule module;

  public SMSContextModule_ProvideDialogFactory(SMSContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static SMSContextModule_ProvideDialogFactory create(SMSContextModule module) {
    return new SMSContextModule_ProvideDialogFactory(module);
  }

  public static RxDialog provideDialog(SMSContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDialog());
  }
}
