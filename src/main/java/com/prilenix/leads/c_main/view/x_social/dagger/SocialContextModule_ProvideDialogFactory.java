/*
 * Supplies the RxDialog from a SocialContextModule through the static provideDialog, and throws
 * NullPointerException if the module returns null.
 */
package com.prilenix.leads.c_main.view.x_social.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

public final class SocialContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final SocialContextModule module;

  public SocialContextModule_ProvideDialogFactory(SocialContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static SocialContextModule_ProvideDialogFactory create(SocialContextModule module) {
    return new SocialContextModule_ProvideDialogFactory(module);
  }

  /**
   * Called once per component, because DaggerSocialComponent caches this factory's result with
   * DoubleCheck.
   */
  public static RxDialog provideDialog(SocialContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDialog());
  }
}
