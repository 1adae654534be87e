/*
 * Exposes DashboardListContextModule.provideCoreContext as a provider; get and the static method
 * both return the module's stored fragment.
 */
package com.prilenix.leads.c_main.view.e_dashboard.dagger;

import com.prilenix.leads.c_main.view.e_dashboard.DashboardListFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DashboardListContextModule_ProvideCoreContextFactory implements Factory<DashboardListFragment> {
  private final DashboardListContextModule module;

  public DashboardListContextModule_ProvideCoreContextFactory(DashboardListContextModule module) {
    this.module = module;
  }

  @Override
  public DashboardListFragment get() {
    // Delegates to the static method, so the instance path and the static path both apply the same
    // null check.
    return provideCoreContext(module);
  }

  public static DashboardListContextModule_ProvideCoreContextFactory create(
      DashboardListContextModule module) {
    return new DashboardListContextModule_ProvideCoreContextFactory(module);
  }

  public static DashboardListFragment provideCoreContext(DashboardListContextModule instance) {
    // A null fragment throws NullPointerException with this message instead of reaching the model
    // and the view, which both take it.
    return Preconditions.checkNotNull(instance.provideCoreContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
