/*
 * Wraps the context module's provideDialog as a Factory of RxDialog; get delegates to the static
 * method, which rejects a null result.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.message.list.bottomImage.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

public final class SocialAIBottomContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final SocialAIBottomContextModule module;

  public SocialAIBottomContextModule_ProvideDialogFactory(SocialAIBottomContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    // Each call asks the module anew; a single shared dialog depends on the caller's wrapper.
    return provideDialog(module);
  }

  public static SocialAIBottomContextModule_ProvideDialogFactory create(
      SocialAIBottomContextModule module) {
    return new SocialAIBottomContextModule_ProvideDialogFactory(module);
  }

  public static RxDialog provideDialog(SocialAIBottomContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDialog());
  }
}
