/*
 * Supplies the screen's activity by calling provideCoreContext on the stored module at each get.
 * Caching happens only where the component wraps this factory in DoubleCheck.
 */
package com.prilenix.leads._tutorial.social.dagger;

import com.prilenix.leads._tutorial.social.SocialPostTutorialActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SocialPostTutorialContextModule_ProvideCoreContextFactory implements Factory<SocialPostTutorialActivity> {
  private final SocialPostTutorialContextModule module;

  public SocialPostTutorialContextModule_ProvideCoreContextFactory(SocialPostTutorialContextModule module) {
    this.module = module;
  }

  @Override
  public SocialPostTutorialActivity get() {
    return provideCoreContext(module);
  }

  public static SocialPostTutorialContextModule_ProvideCoreContextFactory create(SocialPostTutorialContextModule module) {
    return new SocialPostTutorialContextModule_ProvideCoreContextFactory(module);
  }

  public static SocialPostTutorialActivity provideCoreContext(SocialPostTutorialContextModule instance) {
    // checkNotNullFromProvides turns a null from the module method into an exception rather than
    // injecting null.
    return Preconditions.checkNotNullFromProvides(instance.provideCoreContext());
  }
}
