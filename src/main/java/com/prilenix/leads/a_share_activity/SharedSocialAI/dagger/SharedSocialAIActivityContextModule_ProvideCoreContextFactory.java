/*
 * Supplies the activity held by SharedSocialAIActivityContextModule as a Factory, delegating each
 * get to the module's provideCoreContext.
 */
package com.prilenix.leads.a_share_activity.SharedSocialAI.dagger;

import com.prilenix.leads.a_share_activity.SharedSocialAI.TranslucentSharedSocialAIActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SharedSocialAIActivityContextModule_ProvideCoreContextFactory implements Factory<TranslucentSharedSocialAIActivity> {
  private final SharedSocialAIActivityContextModule module;

  public SharedSocialAIActivityContextModule_ProvideCoreContextFactory(
      SharedSocialAIActivityContextModule module) {
    this.module = module;
  }

  @Override
  public TranslucentSharedSocialAIActivity get() {
    return provideCoreContext(module);
  }

  /**
   * create builds a new, uncached factory; caching happens only where a caller wraps it, as the
   * component does with DoubleCheck.
   */
  public static SharedSocialAIActivityContextModule_ProvideCoreContextFactory create(
      SharedSocialAIActivityContextModule module) {
    return new SharedSocialAIActivityContextModule_ProvideCoreContextFactory(module);
  }

  public static TranslucentSharedSocialAIActivity provideCoreContext(
      SharedSocialAIActivityContextModule instance) {
    // A null from the module raises NullPointerException here rather than reaching an injected
    // field.
    return Preconditions.checkNotNullFromProvides(instance.provideCoreContext());
  }
}
