/*
 * Exposes HelpMeReplyContextModule.provideDialog as a Factory for RxDialog. It has no other
 * dependency, so the module instance alone decides which dialog comes back.
 */
package com.prilenix.leads.c_main.view.c_sales_pro.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

public final class HelpMeReplyContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final HelpMeReplyContextModule module;

  public HelpMeReplyContextModule_ProvideDialogFactory(HelpMeReplyContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static HelpMeReplyContextModule_ProvideDialogFactory create(
      HelpMeReplyContextModule module) {
    return new HelpMeReplyContextModule_ProvideDialogFactory(module);
  }

  public static RxDialog provideDialog(HelpMeReplyContextModule instance) {
    // checkNotNullFromProvides turns a null dialog from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDialog());
  }
}
