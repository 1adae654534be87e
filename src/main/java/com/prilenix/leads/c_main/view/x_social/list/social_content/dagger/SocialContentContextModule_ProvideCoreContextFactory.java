/*
 * Supplies the SocialContentFragment held by a SocialContentContextModule and throws if the module
 * returns null. Every get asks the module again; the component caches the result by wrapping this
 * factory in DoubleCheck.
 */
package com.prilenix.leads.c_main.view.x_social.list.social_content.dagger;

import com.prilenix.leads.c_main.view.x_social.list.social_content.SocialContentFragment;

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
   * Static, so a caller holding the module can get the fragment without a factory.
   */
  public static SocialContentFragment provideCoreContext(SocialContentContextModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideCoreContext());
  }
}
