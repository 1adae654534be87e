/*
 * Exposes the fragment held by SingleProspectsContextModule as a Dagger factory, so the component
 * can feed it to the view and model factories.
 */
package com.prilenix.leads.c_main.view.c_prospects.dagger;

import com.prilenix.leads.c_main.view.c_prospects.SingleProspectsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SingleProspectsContextModule_ProvideCoreContextFactory implements Factory<SingleProspectsFragment> {
  private final SingleProspectsContextModule module;

  public SingleProspectsContextModule_ProvideCoreContextFactory(SingleProspectsContextModule module) {
    this.module = module;
  }

  @Override
  public SingleProspectsFragment get() {
    return provideCoreContext(module);
  }

  public static SingleProspectsContextModule_ProvideCoreContextFactory create(
      SingleProspectsContextModule module) {
    return new SingleProspectsContextModule_ProvideCoreContextFactory(module);
  }

  /**
   * Calls the module on every call; caching comes from the component's DoubleCheck wrapper. A null
   * return throws NullPointerException.
   */
  public static SingleProspectsFragment provideCoreContext(SingleProspectsContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoreContext());
  }
}
