/*
 * Exposes ChatSMSContextModule's dialog binding as a Factory; get() and the static provideDialog
 * both call into the module and null-check the result.
 */
package com.prilenix.leads.c_main.view.b_team_chat.list.a_sms_messages.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

/**
 * A factory that provides {@link RxDialog} instances from {@link ChatSMSContextModule}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatSMSContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final ChatSMSContextModule module;

  public ChatSMSContextModule_ProvideDialogFactory(ChatSMSContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    // Nothing is cached here, so every get() produces a separate RxDialog from the module.
    return provideDialog(module);
  }

  public static ChatSMSContextModule_ProvideDialogFactory create(ChatSMSContextModule module) {
    return new ChatSMSContextModule_ProvideDialogFactory(module);
  }

  public static RxDialog provideDialog(ChatSMSContextModule instance) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
