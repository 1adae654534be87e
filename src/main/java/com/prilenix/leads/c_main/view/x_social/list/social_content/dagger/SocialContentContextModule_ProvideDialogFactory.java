/*
 * Supplies the RxDialog from a SocialContentContextModule and throws if the module returns null.
 * Every get asks the module again, so any caching comes from the caller, as with the component's
 * DoubleCheck wrapper.
 */
package com.prilenix.leads.c_main.view.x_social.list.social_content.dagger;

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

  public static RxDialog provideDialog(SocialContentContextModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideDialog());
  }
}
