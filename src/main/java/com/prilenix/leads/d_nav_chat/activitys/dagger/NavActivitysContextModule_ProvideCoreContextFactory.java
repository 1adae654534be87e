/*
 * Wraps the context module's `provideCoreContext` as a `Factory` so the component can obtain the
 * fragment through a `Provider`.
 */
package com.prilenix.leads.d_nav_chat.activitys.dagger;

import com.prilenix.leads.d_nav_chat.activitys.NavActivitysFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavActivitysContextModule_ProvideCoreContextFactory implements Factory<NavActivitysFragment> {
  private final NavActivitysContextModule module;

  public NavActivitysContextModule_ProvideCoreContextFactory(NavActivitysContextModule module) {
    this.module = module;
  }

  @Override
  public NavActivitysFragment get() {
    return provideCoreContext(module);
  }

  public static NavActivitysContextModule_ProvideCoreContextFactory create(NavActivitysContextModule module) {
    return new NavActivitysContextModule_ProvideCoreContextFactory(module);
  }

  /**
   * Throws `NullPointerException` if the module returns null, so a null fragment does not reach
   * the view or model built from it.
   */
  public static NavActivitysFragment provideCoreContext(NavActivitysContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoreContext());
  }
}
