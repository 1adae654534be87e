/*
 * Exposes the RxDialog from a ListOrganizationsContextModule as a Factory, which the component
 * memoizes and injects into the fragment's mDialog.
 */
package com.prilenix.leads.d_orgs.changeOrganization.ListOrganizations.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

public final class ListOrganizationsContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final ListOrganizationsContextModule module;

  public ListOrganizationsContextModule_ProvideDialogFactory(
      ListOrganizationsContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static ListOrganizationsContextModule_ProvideDialogFactory create(
      ListOrganizationsContextModule module) {
    return new ListOrganizationsContextModule_ProvideDialogFactory(module);
  }

  /**
   * A null dialog from the module is rejected here with NullPointerException rather than left for
   * the fragment to hit later.
   */
  public static RxDialog provideDialog(ListOrganizationsContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDialog());
  }
}
