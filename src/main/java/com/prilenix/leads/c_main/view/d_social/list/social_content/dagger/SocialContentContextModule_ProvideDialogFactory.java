/*
 * Adapts SocialContentContextModule.provideDialog to Factory. A null dialog from the module fails
 * here with a NullPointerException.
 */
package com.prilenix.leads.c_main.view.d_social.list.social_content.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

public final class SocialContentContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final SocialContentContextModule module;

  public SocialContentContextModule_ProvideDialogFactory(SocialContentContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static SocialContentContextModule_ProvideDialogFactory create(
      SocialContentContextModule module) {
    return new SocialContentContextModule_ProvideDialogFactory(module);
  }

  public static RxDialog provideDialog(SocialContentContextModule instance) {
    return Preconditions.checkNotNull(
        instance.provideDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
