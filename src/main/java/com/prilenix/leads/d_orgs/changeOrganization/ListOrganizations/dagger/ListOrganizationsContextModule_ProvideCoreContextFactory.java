/*
 * Supplies the ListOrganizationsFragment held by a ListOrganizationsContextModule as the screen's
 * context, which the model and view factories receive.
 */
package com.prilenix.leads.d_orgs.changeOrganization.ListOrganizations.dagger;

import com.prilenix.leads.d_orgs.changeOrganization.ListOrganizations.ListOrganizationsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ListOrganizationsContextModule_ProvideCoreContextFactory implements Factory<ListOrganizationsFragment> {
  private final ListOrganizationsContextModule module;

  public ListOrganizationsContextModule_ProvideCoreContextFactory(
      ListOrganizationsContextModule module) {
    this.module = module;
  }

  @Override
  public ListOrganizationsFragment get() {
    return provideCoreContext(module);
  }

  public static ListOrganizationsContextModule_ProvideCoreContextFactory create(
      ListOrganizationsContextModule module) {
    return new ListOrganizationsContextModule_ProvideCoreContextFactory(module);
  }

  /**
   * Throws NullPointerException if the module returns null; the component wraps this factory in
   * DoubleCheck, so the module is asked at most once per component.
   */
  public static ListOrganizationsFragment provideCoreContext(
      ListOrganizationsContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoreContext());
  }
}
