/*
 * Wraps the context module's provideDialog as a Factory, so the component can supply the RxDialog
 * that is injected into the fragment.
 */
package com.prilenix.leads.c_main.view.c_sales_ai.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

public final class SalesAIFragmentContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final SalesAIFragmentContextModule module;

  public SalesAIFragmentContextModule_ProvideDialogFactory(SalesAIFragmentContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static SalesAIFragmentContextModule_ProvideDialogFactory create(SalesAIFragmentContextModule module) {
    return new SalesAIFragmentContextModule_ProvideDialogFactory(module);
  }

  public static RxDialog provideDialog(SalesAIFragmentContextModule instance) {
    // checkNotNullFromProvides turns a null dialog into a NullPointerException naming a provides
    // method, rather than letting null reach the fragment field.
    return Preconditions.checkNotNullFromProvides(instance.provideDialog());
  }
}
