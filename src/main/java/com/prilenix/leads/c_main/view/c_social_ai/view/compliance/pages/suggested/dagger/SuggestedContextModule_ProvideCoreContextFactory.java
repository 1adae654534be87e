/*
 * Dagger factory that returns the fragment held by a SuggestedContextModule and checks that it is
 * non-null. DaggerSuggestedComponent wraps it in DoubleCheck, so it runs at most once per
 * component.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.suggested.dagger;

import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.suggested.SuggestedFragment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SuggestedContextModule_ProvideCoreContextFactory implements Factory<SuggestedFragment> {
  private final SuggestedContextModule module;

  public SuggestedContextModule_ProvideCoreContextFactory(SuggestedContextModule module) {
    this.module = module;
  }

  @Override
  public SuggestedFragment get() {
    return provideCoreContext(module);
  }

  public static SuggestedContextModule_ProvideCoreContextFactory create(SuggestedContextModule module) {
    return new SuggestedContextModule_ProvideCoreContextFactory(module);
  }

  /**
   * The static form lets callers skip creating a factory object. A null result from the module
   * throws a NullPointerException.
   */
  public static SuggestedFragment provideCoreContext(SuggestedContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoreContext());
  }
}
