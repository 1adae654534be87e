/*
 * Exposes ChatContextModule.provideDialog as a Factory. The module makes a new RxDialog per call,
 * and DaggerChatComponent's DoubleCheck wrapper keeps the first one for that component instance.
 */
package com.prilenix.leads.c_chat.view.chat.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kom.raw.rxdialog.view.RxDialog;

public final class ChatContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final ChatContextModule module;

  public ChatContextModule_ProvideDialogFactory(ChatContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static ChatContextModule_ProvideDialogFactory create(ChatContextModule module) {
    return new ChatContextModule_ProvideDialogFactory(module);
  }

  public static RxDialog provideDialog(ChatContextModule instance) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDialog());
  }
}
