/*
 * Returns the SocialDialogFragment held by a SocialDialogContextModule, both through get() and
 * through the static provideCoreContext. It takes no providers, so every call asks the module
 * again. DaggerSocialDialogComponent wraps it in DoubleCheck to keep a single result.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.transparentDialog.dagger;

import com.prilenix.leads.c_main.view.c_social_ai.view.transparentDialog.SocialDialogFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SocialDialogContextModule_ProvideCoreContextFactory implements Factory<SocialDialogFragment> {
  private final SocialDialogContextModule module;

  public SocialDialogContextModule_ProvideCoreContextFactory(
      SocialDialogContextModule module) {
    this.module = module;
  }

  @Override
  public SocialDialogFragment get() {
    return provideCoreContext(module);
  }

  public static SocialDialogContextModule_ProvideCoreContextFactory create(
      SocialDialogContextModule module) {
    return new SocialDialogContextModule_ProvideCoreContextFactory(module);
  }

  public static SocialDialogFragment provideCoreContext(SocialDialogContextModule module) {
    // A null from the module throws a NullPointerException instead of being passed on.
    return Preconditions.checkNotNullFromProvides(module.provideCoreContext());
  }
}
