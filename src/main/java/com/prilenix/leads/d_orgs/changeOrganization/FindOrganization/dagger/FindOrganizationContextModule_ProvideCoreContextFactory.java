/*
 * Wraps FindOrganizationContextModule.provideCoreContext as a Factory of the screen's fragment.
 * Each get calls the module again, so any caching comes from the caller;
 * DaggerFindOrganizationComponent wraps it in DoubleCheck.
 */
package com.prilenix.leads.d_orgs.changeOrganization.FindOrganization.dagger;

import com.prilenix.leads.d_orgs.changeOrganization.FindOrganization.FindOrganizationFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FindOrganizationContextModule_ProvideCoreContextFactory implements Factory<FindOrganizationFragment> {
  private final FindOrganizationContextModule module;

  public FindOrganizationContextModule_ProvideCoreContextFactory(
      FindOrganizationContextModule module) {
    this.module = module;
  }

  @Override
  public FindOrganizationFragment get() {
    return provideCoreContext(module);
  }

  public static FindOrganizationContextModule_ProvideCoreContextFactory create(
      FindOrganizationContextModule module) {
    return new FindOrganizationContextModule_ProvideCoreContextFactory(module);
  }

  // A null from the module is turned into a NullPointerException here, so no consumer ever
  // receives a null fragment.
  public static FindOrganizationFragment provideCoreContext(
      FindOrganizationContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoreContext());
  }
}
