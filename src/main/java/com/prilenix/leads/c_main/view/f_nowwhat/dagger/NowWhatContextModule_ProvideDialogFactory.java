/*
 * Wraps NowWhatContextModule.provideDialog as an RxDialog provider. Every get calls the module,
 * which builds a fresh dialog, and a null result throws NullPointerException; the component's
 * DoubleCheck wrapper is what limits this to one dialog.
 */
package com.prilenix.leads.c_main.view.f_nowwhat.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

public final class NowWhatContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final NowWhatContextModule module;

  public NowWhatContextModule_ProvideDialogFactory(NowWhatContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static NowWhatContextModule_ProvideDialogFactory create(NowWhatContextModule module) {
    return new NowWhatContextModule_ProvideDialogFactory(module);
  }

  public static RxDialog provideDialog(NowWhatContextModule instance) {
    return Preconditions.checkNotNull(instance.provideDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
