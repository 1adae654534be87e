/*
 * Adapts SocialContextModule.provideCoreContext to Dagger's Factory interface, so the component
 * can wrap it in a caching provider.
 */
package com.prilenix.leads.c_main.view.d_social.dagger;

import com.prilenix.leads.c_main.view.d_social.SocialFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SocialContextModule_ProvideCoreContextFactory
    implements Factory<SocialFragment> {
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

  /**
   * Static entry point that get() also uses. A null fragment from the module fails here with a
   * NullPointerException carrying the message below, rather than in a consumer.
   */
  public static SocialFragment provideCoreContext(SocialContextModule instance) {
    return Preconditions.checkNotNull(
        instance.provideCoreContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
