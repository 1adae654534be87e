/*
 * Wraps __ContextModule.provideDialog as a Factory of RxDialog; get() and the static provideDialog
 * both end in the same module call.
 */
package com.prilenix.leads.pattern.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

public final class __ContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final __ContextModule module;

  public __ContextModule_ProvideDialogFactory(__ContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static __ContextModule_ProvideDialogFactory create(__ContextModule module) {
    return new __ContextModule_ProvideDialogFactory(module);
  }

  public static RxDialog provideDialog(__ContextModule instance) {
    // Nothing is cached here, so each get() asks the module again; a null return fails at once
    // through the precondition check.
    return Preconditions.checkNotNullFromProvides(instance.provideDialog());
  }
}
