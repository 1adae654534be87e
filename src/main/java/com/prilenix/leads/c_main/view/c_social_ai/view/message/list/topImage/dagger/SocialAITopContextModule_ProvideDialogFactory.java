/*
 * Dagger factory that asks a SocialAITopContextModule for its RxDialog on each get; the component
 * caches the result with DoubleCheck.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.message.list.topImage.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class SocialAITopContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final SocialAITopContextModule module;

  public SocialAITopContextModule_ProvideDialogFactory(SocialAITopContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static SocialAITopContextModule_ProvideDialogFactory create(
      SocialAITopContextModule module) {
    return new SocialAITopContextModule_ProvideDialogFactory(module);
  }

  public static RxDialog provideDialog(SocialAITopContextModule instance) {
    // A null from the module becomes a NullPointerException here rather than a null dialog field
    // in the fragment.
    return Preconditions.checkNotNullFromProvides(instance.provideDialog());
  }
}
