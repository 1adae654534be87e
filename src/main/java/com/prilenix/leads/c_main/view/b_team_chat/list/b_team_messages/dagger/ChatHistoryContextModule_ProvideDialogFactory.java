/*
 * Wraps ChatHistoryContextModule.provideDialog as a Provider. Each get calls the module, which
 * builds a fresh RxDialog, and throws NullPointerException if the module returns null.
 */
package com.prilenix.leads.c_main.view.b_team_chat.list.b_team_messages.dagger;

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
    // Nothing is cached here. DaggerChatHistoryComponent wraps this factory, so repeated gets
    // through it return one dialog.
    return provideDialog(module);
  }

  public static ChatHistoryContextModule_ProvideDialogFactory create(ChatHistoryContextModule module) {
    return new ChatHistoryContextModule_ProvideDialogFactory(module);
  }

  public static RxDialog provideDialog(ChatHistoryContextModule instance) {
    return Preconditions.checkNotNull(instance.provideDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
