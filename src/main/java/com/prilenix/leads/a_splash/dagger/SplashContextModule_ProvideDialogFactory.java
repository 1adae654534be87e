/*
 * Supplies the RxDialog from a SplashContextModule. Both get and the static provideDialog end in a
 * null check, so a module that returns null causes a NullPointerException instead of injecting a
 * null mDialog.
 */
package com.prilenix.leads.a_splash.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

public final class SplashContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final SplashContextModule module;

  public SplashContextModule_ProvideDialogFactory(SplashContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static SplashContextModule_ProvideDialogFactory create(SplashContextModule module) {
    return new SplashContextModule_ProvideDialogFactory(module);
  }

  public static RxDialog provideDialog(SplashContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDialog());
  }
}
