/*
 * Adapts SocialContentContextModule.provideCoreContext to the Factory interface, so the component
 * can wrap it in a caching provider. A null fragment from the module is turned into a
 * NullPointerException with a fixed message.
 */
package com.prilenix.leads.c_main.view.d_social.list.social_content.dagger;

import com.prilenix.leads.c_main.view.d_social.list.social_content.SocialContentFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SocialContentContextModule_ProvideCoreContextFactory implements Factory<SocialContentFragment> {
  private final SocialContentContextModule module;

  public SocialContentContextModule_ProvideCoreContextFactory(SocialContentContextModule module) {
    this.module = module;
  }

  @Override
  public SocialContentFragment get() {
    return provideCoreContext(module);
  }

  public static SocialContentContextModule_ProvideCoreContextFactory create(
      SocialContentContextModule module) {
    return new SocialContentContextModule_ProvideCoreContextFactory(module);
  }

  /**
   * Static, so it can be called without a factory instance. Passing a module built with a null
   * fragment makes this throw rather than inject null.
   */
  public static SocialContentFragment provideCoreContext(SocialContentContextModule instance) {
    return Preconditions.checkNotNull(
        instance.provideCoreContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
