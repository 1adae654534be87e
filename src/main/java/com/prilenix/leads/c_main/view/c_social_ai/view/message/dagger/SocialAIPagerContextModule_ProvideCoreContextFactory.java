/*
 * Exposes the fragment held by SocialAIPagerContextModule as a Factory. Both get() and the static
 * provideCoreContext call the module on every request and throw NullPointerException if it returns
 * null. The component wraps this factory in DoubleCheck, so in practice the module is asked only
 * once per component.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.message.dagger;

import com.prilenix.leads.c_main.view.c_social_ai.view.message.SocialAIPagerFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SocialAIPagerContextModule_ProvideCoreContextFactory implements Factory<SocialAIPagerFragment> {
  private final SocialAIPagerContextModule module;

  public SocialAIPagerContextModule_ProvideCoreContextFactory(SocialAIPagerContextModule module) {
    this.module = module;
  }

  @Override
  public SocialAIPagerFragment get() {
    return provideCoreContext(module);
  }

  public static SocialAIPagerContextModule_ProvideCoreContextFactory create(
      SocialAIPagerContextModule module) {
    return new SocialAIPagerContextModule_ProvideCoreContextFactory(module);
  }

  /**
   * The static form lets callers obtain the fragment from a module without creating a factory
   * instance.
   */
  public static SocialAIPagerFragment provideCoreContext(SocialAIPagerContextModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideCoreContext());
  }
}
