/*
 * Exposes NavChatContextModule.provideDialog as a Factory for RxDialog. It needs nothing but the
 * module instance, so that module alone decides which dialog is returned.
 */
package com.prilenix.leads.c_main.view.c_sales_pro.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

public final class NavChatContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final NavChatContextModule module;

  public NavChatContextModule_ProvideDialogFactory(NavChatContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static NavChatContextModule_ProvideDialogFactory create(NavChatContextModule module) {
    return new NavChatContextModule_ProvideDialogFactory(module);
  }

  public static RxDialog provideDialog(NavChatContextModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module hands back null.
    return Preconditions.checkNotNullFromProvides(instance.provideDialog());
  }
}
