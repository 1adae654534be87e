/*
 * Supplies the RxDialog from a SocialPagerContextModule by calling provideDialog on every get. The
 * static provideDialog gives the same null-checked result without creating a factory.
 */
package com.prilenix.leads.d_social_editor.social_edit.pager.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

public final class SocialPagerContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final SocialPagerContextModule module;

  public SocialPagerContextModule_ProvideDialogFactory(SocialPagerContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static SocialPagerContextModule_ProvideDialogFactory create(
      SocialPagerContextModule module) {
    return new SocialPagerContextModule_ProvideDialogFactory(module);
  }

  /**
   * Throws a NullPointerException if the module returns null, so callers never get a null dialog.
   */
  public static RxDialog provideDialog(SocialPagerContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDialog());
  }
}
