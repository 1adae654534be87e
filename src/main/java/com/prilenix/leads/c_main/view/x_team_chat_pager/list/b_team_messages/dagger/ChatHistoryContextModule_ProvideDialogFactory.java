/*
 * Wraps ChatHistoryContextModule.provideDialog as a Dagger Factory of RxDialog. Each get() asks
 * the module again, so any caching comes from whatever wraps this factory. A null dialog fails
 * with NullPointerException.
 */
package com.prilenix.leads.c_main.view.x_team_chat_pager.list.b_team_messages.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

public final class ChatHistoryContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final ChatHistoryContextModule module;

  public ChatHistoryContextModule_ProvideDialogFactory(ChatHistoryContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static ChatHistoryContextModule_ProvideDialogFactory create(
      ChatHistoryContextModule module) {
    return new ChatHistoryContextModule_ProvideDialogFactory(module);
  }

  public static RxDialog provideDialog(ChatHistoryContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDialog());
  }
}
