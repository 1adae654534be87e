/*
 * Adapts SocialContextModule.provideDialog to Factory. Each get() on this factory alone builds a
 * new RxDialog, and the component wraps it in DoubleCheck so the fragment gets a single one.
 */
package com.prilenix.leads.c_main.view.d_social.dagger;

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
   * Rejects a null dialog with a NullPointerException carrying the message below.
   */
  public static RxDialog provideDialog(SocialContextModule instance) {
    return Preconditions.checkNotNull(
        instance.provideDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
