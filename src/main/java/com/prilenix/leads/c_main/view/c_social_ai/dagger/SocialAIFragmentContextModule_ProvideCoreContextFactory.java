/*
 * Supplies the SocialAIFragment that the context module holds, either as a Factory for the
 * component's provider chain or through a static call that needs no factory.
 */
package com.prilenix.leads.c_main.view.c_social_ai.dagger;

import com.prilenix.leads.c_main.view.c_social_ai.SocialAIFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SocialAIFragmentContextModule_ProvideCoreContextFactory implements Factory<SocialAIFragment> {
  private final SocialAIFragmentContextModule module;

  public SocialAIFragmentContextModule_ProvideCoreContextFactory(
      SocialAIFragmentContextModule module) {
    this.module = module;
  }

  @Override
  public SocialAIFragment get() {
    return provideCoreContext(module);
  }

  public static SocialAIFragmentContextModule_ProvideCoreContextFactory create(
      SocialAIFragmentContextModule module) {
    return new SocialAIFragmentContextModule_ProvideCoreContextFactory(module);
  }

  /**
   * Throws a NullPointerException if the module returns null, so the view and model factories
   * downstream never receive a null fragment.
   */
  public static SocialAIFragment provideCoreContext(SocialAIFragmentContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoreContext());
  }
}
