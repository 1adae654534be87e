/*
 * Adapts TeamChatPagerContextModule.provideDialog to the Factory behind the component's dialog
 * provider.
 */
package com.prilenix.leads.c_main.view.b_team_chat.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

public final class TeamChatPagerContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final TeamChatPagerContextModule module;

  public TeamChatPagerContextModule_ProvideDialogFactory(
      TeamChatPagerContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    // Each call builds a new RxDialog, because the module method constructs one. Reuse comes only
    // from the DoubleCheck wrapper the component places around this factory.
    return provideDialog(module);
  }

  public static TeamChatPagerContextModule_ProvideDialogFactory create(
      TeamChatPagerContextModule module) {
    return new TeamChatPagerContextModule_ProvideDialogFactory(module);
  }

  public static RxDialog provideDialog(TeamChatPagerContextModule instance) {
    return Preconditions.checkNotNull(instance.provideDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
