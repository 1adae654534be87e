/*
 * Supplies the RxDialog from EricAIContextModule.provideDialog. get forwards to the static
 * provideDialog, which calls the module on every request and throws NullPointerException through
 * checkNotNullFromProvides if the module returns null.
 */
package com.prilenix.leads.c_main.view.c_sales_pro.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

public final class EricAIContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final EricAIContextModule module;

  public EricAIContextModule_ProvideDialogFactory(EricAIContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static EricAIContextModule_ProvideDialogFactory create(EricAIContextModule module) {
    return new EricAIContextModule_ProvideDialogFactory(module);
  }

  public static RxDialog provideDialog(EricAIContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDialog());
  }
}
