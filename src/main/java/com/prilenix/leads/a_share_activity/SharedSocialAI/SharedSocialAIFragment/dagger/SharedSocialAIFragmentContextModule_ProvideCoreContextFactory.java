/*
 * Supplies the SharedSocialAIFragment held by the context module as a Dagger factory. get
 * delegates to the static provideCoreContext, which asks the module on every call without caching;
 * the component adds caching by wrapping this factory in DoubleCheck.
 */
package com.prilenix.leads.a_share_activity.SharedSocialAI.SharedSocialAIFragment.dagger;

import com.prilenix.leads.a_share_activity.SharedSocialAI.SharedSocialAIFragment.SharedSocialAIFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SharedSocialAIFragmentContextModule_ProvideCoreContextFactory implements Factory<SharedSocialAIFragment> {
  private final SharedSocialAIFragmentContextModule module;

  public SharedSocialAIFragmentContextModule_ProvideCoreContextFactory(
      SharedSocialAIFragmentContextModule module) {
    this.module = module;
  }

  @Override
  public SharedSocialAIFragment get() {
    return provideCoreContext(module);
  }

  public static SharedSocialAIFragmentContextModule_ProvideCoreContextFactory create(
      SharedSocialAIFragmentContextModule module) {
    return new SharedSocialAIFragmentContextModule_ProvideCoreContextFactory(module);
  }

  public static SharedSocialAIFragment provideCoreContext(
      SharedSocialAIFragmentContextModule instance) {
    // Throws NullPointerException if the module returns null, so no null fragment reaches the view
    // or model factories.
    return Preconditions.checkNotNullFromProvides(instance.provideCoreContext());
  }
}
