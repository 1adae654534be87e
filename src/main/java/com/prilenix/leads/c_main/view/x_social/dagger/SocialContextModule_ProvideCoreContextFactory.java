/*
 * Supplies the SocialFragment held by a SocialContextModule, and throws NullPointerException if
 * the module returns null. get delegates to the static provideCoreContext, and
 * DaggerSocialComponent wraps this factory in DoubleCheck so the module is asked only once.
 */
package com.prilenix.leads.c_main.view.x_social.dagger;

import com.prilenix.leads.c_main.view.x_social.SocialFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SocialContextModule_ProvideCoreContextFactory implements Factory<SocialFragment> {
  private final SocialContextModule module;

  public SocialContextModule_ProvideCoreContextFactory(SocialContextModule module) {
    this.module = module;
  }

  @Override
  public SocialFragment get() {
    return provideCoreContext(module);
  }

  public static SocialContextModule_ProvideCoreContextFactory create(SocialContextModule module) {
    return new SocialContextModule_ProvideCoreContextFactory(module);
  }

  public static SocialFragment provideCoreContext(SocialContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoreContext());
  }
}
