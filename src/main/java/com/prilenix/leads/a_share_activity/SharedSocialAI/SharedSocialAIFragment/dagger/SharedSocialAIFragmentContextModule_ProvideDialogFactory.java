/*
 * Wraps the context module's provideDialog in a Dagger factory that asks the module on every get.
 * The component memoizes it, so the fragment's mDialog gets one RxDialog per component.
 */
package com.prilenix.leads.a_share_activity.SharedSocialAI.SharedSocialAIFragment.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

public final class SharedSocialAIFragmentContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final SharedSocialAIFragmentContextModule module;

  public SharedSocialAIFragmentContextModule_ProvideDialogFactory(
      SharedSocialAIFragmentContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static SharedSocialAIFragmentContextModule_ProvideDialogFactory create(
      SharedSocialAIFragmentContextModule module) {
    return new SharedSocialAIFragmentContextModule_ProvideDialogFactory(module);
  }

  public static RxDialog provideDialog(SharedSocialAIFragmentContextModule instance) {
    // A null from the module raises NullPointerException here instead of being injected into
    // mDialog.
    return Preconditions.checkNotNullFromProvides(instance.provideDialog());
  }
}
