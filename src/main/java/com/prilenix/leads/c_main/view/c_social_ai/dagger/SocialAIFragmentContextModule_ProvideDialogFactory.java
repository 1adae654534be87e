/*
 * Supplies the RxDialog built by the context module, either through a Factory instance or through
 * the static provideDialog call.
 */
package com.prilenix.leads.c_main.view.c_social_ai.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

public final class SocialAIFragmentContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final SocialAIFragmentContextModule module;

  public SocialAIFragmentContextModule_ProvideDialogFactory(
      SocialAIFragmentContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static SocialAIFragmentContextModule_ProvideDialogFactory create(
      SocialAIFragmentContextModule module) {
    return new SocialAIFragmentContextModule_ProvideDialogFactory(module);
  }

  /**
   * A null dialog from the module fails here with a NullPointerException; this factory caches
   * nothing, so every get() asks the module again.
   */
  public static RxDialog provideDialog(SocialAIFragmentContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDialog());
  }
}
