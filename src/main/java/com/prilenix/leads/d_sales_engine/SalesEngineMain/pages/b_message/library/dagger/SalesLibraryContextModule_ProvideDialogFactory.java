/*
 * Wraps SalesLibraryContextModule.provideDialog as a Factory. Every get builds a new RxDialog
 * through the module, so sharing one dialog relies on the DoubleCheck wrapper that the component
 * adds.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.library.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kom.raw.rxdialog.view.RxDialog;

public final class SalesLibraryContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final SalesLibraryContextModule module;

  public SalesLibraryContextModule_ProvideDialogFactory(SalesLibraryContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static SalesLibraryContextModule_ProvideDialogFactory create(SalesLibraryContextModule module) {
    return new SalesLibraryContextModule_ProvideDialogFactory(module);
  }

  public static RxDialog provideDialog(SalesLibraryContextModule instance) {
    // A null dialog from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideDialog());
  }
}
