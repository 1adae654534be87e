/*
 * Wraps FindOrganizationContextModule.provideDialog as a Factory of RxDialog. It calls the module
 * on each get, and it rejects a null result.
 */
package com.prilenix.leads.d_orgs.changeOrganization.FindOrganization.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FindOrganizationContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final FindOrganizationContextModule module;

  public FindOrganizationContextModule_ProvideDialogFactory(
      FindOrganizationContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static FindOrganizationContextModule_ProvideDialogFactory create(
      FindOrganizationContextModule module) {
    return new FindOrganizationContextModule_ProvideDialogFactory(module);
  }

  // checkNotNullFromProvides throws NullPointerException when the module returns null, so the
  // fragment's mDialog never receives null through this factory.
  public static RxDialog provideDialog(FindOrganizationContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDialog());
  }
}
