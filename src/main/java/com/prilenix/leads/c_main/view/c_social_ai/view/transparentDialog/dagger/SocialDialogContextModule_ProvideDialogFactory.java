/*
 * Obtains the RxDialog from a SocialDialogContextModule. Both get() and the static provideDialog
 * call module.provideDialog() each time, and any caching is left to whatever wraps this factory.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.transparentDialog.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SocialDialogContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final SocialDialogContextModule module;

  public SocialDialogContextModule_ProvideDialogFactory(SocialDialogContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static SocialDialogContextModule_ProvideDialogFactory create(
      SocialDialogContextModule module) {
    return new SocialDialogContextModule_ProvideDialogFactory(module);
  }

  public static RxDialog provideDialog(SocialDialogContextModule module) {
    // A null from the module throws instead of being returned.
    return Preconditions.checkNotNullFromProvides(module.provideDialog());
  }
}
