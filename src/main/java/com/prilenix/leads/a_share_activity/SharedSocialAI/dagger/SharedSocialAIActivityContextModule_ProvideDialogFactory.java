/*
 * Exposes the context module's provideDialog as a Factory of RxDialog; get calls the module on
 * every request and keeps nothing itself, so any reuse of one dialog comes from a caching wrapper
 * such as DoubleCheck.
 */
package com.prilenix.leads.a_share_activity.SharedSocialAI.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

public final class SharedSocialAIActivityContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final SharedSocialAIActivityContextModule module;

  public SharedSocialAIActivityContextModule_ProvideDialogFactory(
      SharedSocialAIActivityContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static SharedSocialAIActivityContextModule_ProvideDialogFactory create(
      SharedSocialAIActivityContextModule module) {
    return new SharedSocialAIActivityContextModule_ProvideDialogFactory(module);
  }

  public static RxDialog provideDialog(SharedSocialAIActivityContextModule instance) {
    // Rejects a null dialog from the module with NullPointerException before any caller receives
    // it.
    return Preconditions.checkNotNullFromProvides(instance.provideDialog());
  }
}
