/*
 * Wraps the context module's provideDialog method as a Provider of RxDialog. Each get() calls the
 * module again and throws a NullPointerException if it returns null, so any sharing of the dialog
 * comes from the memoized provider the component wraps this factory in.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.settings.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SocialAISettingsContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final SocialAISettingsContextModule module;

  public SocialAISettingsContextModule_ProvideDialogFactory(SocialAISettingsContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static SocialAISettingsContextModule_ProvideDialogFactory create(SocialAISettingsContextModule module) {
    return new SocialAISettingsContextModule_ProvideDialogFactory(module);
  }

  public static RxDialog provideDialog(SocialAISettingsContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDialog());
  }
}
