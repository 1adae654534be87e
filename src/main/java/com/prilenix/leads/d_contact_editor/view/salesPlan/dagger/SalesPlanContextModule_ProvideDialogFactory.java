/*
 * Wraps SalesPlanContextModule's provideDialog as a Provider of RxDialog. Each get calls the
 * module again; only the component's DoubleCheck wrapper makes the dialog single.
 */
package com.prilenix.leads.d_contact_editor.view.salesPlan.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

public final class SalesPlanContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final SalesPlanContextModule module;

  public SalesPlanContextModule_ProvideDialogFactory(SalesPlanContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static SalesPlanContextModule_ProvideDialogFactory create(SalesPlanContextModule module) {
    return new SalesPlanContextModule_ProvideDialogFactory(module);
  }

  /**
   * A null from the module ends in an exception here rather than leaving the fragment's dialog
   * field null.
   */
  public static RxDialog provideDialog(SalesPlanContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDialog());
  }
}
