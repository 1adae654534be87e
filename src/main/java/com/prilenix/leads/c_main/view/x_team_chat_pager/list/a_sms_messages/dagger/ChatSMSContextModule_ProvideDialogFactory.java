/*
 * Supplies the RxDialog built by a ChatSMSContextModule. get() delegates to the static
 * provideDialog, which calls the module on every request and keeps no cache of its own.
 */
package com.prilenix.leads.c_main.view.x_team_chat_pager.list.a_sms_messages.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

public final class ChatSMSContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final ChatSMSContextModule module;

  public ChatSMSContextModule_ProvideDialogFactory(ChatSMSContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static ChatSMSContextModule_ProvideDialogFactory create(ChatSMSContextModule module) {
    return new ChatSMSContextModule_ProvideDialogFactory(module);
  }

  public static RxDialog provideDialog(ChatSMSContextModule instance) {
    // A null result from the module is rejected with an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideDialog());
  }
}
