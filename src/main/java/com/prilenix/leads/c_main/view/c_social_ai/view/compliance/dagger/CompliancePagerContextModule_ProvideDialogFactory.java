/*
 * Dagger factory that asks a CompliancePagerContextModule for an RxDialog on each get(). It keeps
 * no copy of the result.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.compliance.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

public final class CompliancePagerContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final CompliancePagerContextModule module;

  public CompliancePagerContextModule_ProvideDialogFactory(CompliancePagerContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static CompliancePagerContextModule_ProvideDialogFactory create(
      CompliancePagerContextModule module) {
    return new CompliancePagerContextModule_ProvideDialogFactory(module);
  }

  /**
   * Static, so callers can obtain the dialog without a factory instance. A null from the module
   * raises NullPointerException here.
   */
  public static RxDialog provideDialog(CompliancePagerContextModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideDialog());
  }
}
