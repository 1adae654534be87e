/*
 * Exposes the dialog from SocialAIPagerContextModule as a Factory. Each get() calls
 * module.provideDialog again, and a null result throws NullPointerException. Any reuse of one
 * dialog comes from the DoubleCheck wrapper the component applies.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.message.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

public final class SocialAIPagerContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final SocialAIPagerContextModule module;

  public SocialAIPagerContextModule_ProvideDialogFactory(SocialAIPagerContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static SocialAIPagerContextModule_ProvideDialogFactory create(
      SocialAIPagerContextModule module) {
    return new SocialAIPagerContextModule_ProvideDialogFactory(module);
  }

  /**
   * Shared by get() and any direct caller, so the null check applies on both paths.
   */
  public static RxDialog provideDialog(SocialAIPagerContextModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideDialog());
  }
}
