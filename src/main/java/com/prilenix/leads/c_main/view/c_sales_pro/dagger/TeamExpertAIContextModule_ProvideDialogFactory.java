/*
 * Exposes TeamExpertAIContextModule.provideDialog as a Factory for RxDialog. It depends on the
 * module instance alone, which chooses the dialog returned.
 */
package com.prilenix.leads.c_main.view.c_sales_pro.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

public final class TeamExpertAIContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final TeamExpertAIContextModule module;

  public TeamExpertAIContextModule_ProvideDialogFactory(TeamExpertAIContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static TeamExpertAIContextModule_ProvideDialogFactory create(
      TeamExpertAIContextModule module) {
    return new TeamExpertAIContextModule_ProvideDialogFactory(module);
  }

  public static RxDialog provideDialog(TeamExpertAIContextModule instance) {
    // checkNotNullFromProvides turns a null dialog from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDialog());
  }
}
