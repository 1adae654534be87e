/*
 * Adapts SocialAIBottomContextModule.provideCoreContext into a Factory so the component can
 * request the fragment through a Provider.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.message.list.bottomImage.dagger;

import com.prilenix.leads.c_main.view.c_social_ai.view.message.list.bottomImage.SocialAIBottomFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SocialAIBottomContextModule_ProvideCoreContextFactory implements Factory<SocialAIBottomFragment> {
  private final SocialAIBottomContextModule module;

  public SocialAIBottomContextModule_ProvideCoreContextFactory(
      SocialAIBottomContextModule module) {
    this.module = module;
  }

  @Override
  public SocialAIBottomFragment get() {
    // No caching here; each get calls the module again, and sharing one fragment relies on the
    // component's DoubleCheck wrapper.
    return provideCoreContext(module);
  }

  public static SocialAIBottomContextModule_ProvideCoreContextFactory create(
      SocialAIBottomContextModule module) {
    return new SocialAIBottomContextModule_ProvideCoreContextFactory(module);
  }

  public static SocialAIBottomFragment provideCoreContext(
      SocialAIBottomContextModule instance) {
    // A null from the module throws here instead of reaching the model or view.
    return Preconditions.checkNotNullFromProvides(instance.provideCoreContext());
  }
}
