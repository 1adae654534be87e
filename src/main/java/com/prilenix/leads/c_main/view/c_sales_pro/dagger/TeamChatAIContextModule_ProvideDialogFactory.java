/*
 * Exposes TeamChatAIContextModule.provideDialog as a Factory for RxDialog. Its only dependency is
 * the module instance, which decides the dialog returned.
 */
package com.prilenix.leads.c_main.view.c_sales_pro.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

public final class TeamChatAIContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final TeamChatAIContextModule module;

  public TeamChatAIContextModule_ProvideDialogFactory(TeamChatAIContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static TeamChatAIContextModule_ProvideDialogFactory create(
      TeamChatAIContextModule module) {
    return new TeamChatAIContextModule_ProvideDialogFactory(module);
  }

  public static RxDialog provideDialog(TeamChatAIContextModule instance) {
    // A null dialog from the module is turned into a NullPointerException by
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideDialog());
  }
}
