/*
 * Supplies the RxDialog from the context module and throws NullPointerException if the module
 * returns null. Each get asks the module again. The component caches the result through
 * DoubleCheck, so the fragment receives one dialog.
 */
package com.prilenix.leads.c_chat.view.chat_create.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

public final class ChatCreateContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final ChatCreateContextModule module;

  public ChatCreateContextModule_ProvideDialogFactory(ChatCreateContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static ChatCreateContextModule_ProvideDialogFactory create(ChatCreateContextModule module) {
    return new ChatCreateContextModule_ProvideDialogFactory(module);
  }

  public static RxDialog provideDialog(ChatCreateContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDialog());
  }
}
