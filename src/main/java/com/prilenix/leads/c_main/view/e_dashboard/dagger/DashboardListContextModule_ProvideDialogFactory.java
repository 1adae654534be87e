/*
 * Exposes DashboardListContextModule.provideDialog as a provider of RxDialog, rejecting a null
 * result.
 */
package com.prilenix.leads.c_main.view.e_dashboard.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

public final class DashboardListContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final DashboardListContextModule module;

  public DashboardListContextModule_ProvideDialogFactory(DashboardListContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    // The module builds a new RxDialog each time; reuse comes only from the component's
    // DoubleCheck wrapper.
    return provideDialog(module);
  }

  public static DashboardListContextModule_ProvideDialogFactory create(
      DashboardListContextModule module) {
    return new DashboardListContextModule_ProvideDialogFactory(module);
  }

  public static RxDialog provideDialog(DashboardListContextModule instance) {
    return Preconditions.checkNotNull(instance.provideDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
