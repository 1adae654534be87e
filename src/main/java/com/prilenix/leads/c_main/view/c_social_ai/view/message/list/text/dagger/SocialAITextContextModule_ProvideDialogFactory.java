/*
 * Supplies the RxDialog from SocialAITextContextModule through a Dagger factory, throwing if the
 * module returns null. Each get calls the module again, leaving any caching to the provider that
 * wraps it.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.message.list.text.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SocialAITextContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final SocialAITextContextModule module;

  public SocialAITextContextModule_ProvideDialogFactory(SocialAITextContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static SocialAITextContextModule_ProvideDialogFactory create(
      SocialAITextContextModule module) {
    return new SocialAITextContextModule_ProvideDialogFactory(module);
  }

  // Shared by get and by callers that already hold the module.
  public static RxDialog provideDialog(SocialAITextContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDialog());
  }
}
