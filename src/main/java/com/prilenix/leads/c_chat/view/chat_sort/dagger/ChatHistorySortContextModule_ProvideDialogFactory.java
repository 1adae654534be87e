/*
 * Exposes ChatHistorySortContextModule.provideDialog as a Factory of RxDialog. get calls the
 * module every time, and the component caches the result, so the fragment receives one dialog per
 * component.
 */
package com.prilenix.leads.c_chat.view.chat_sort.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

public final class ChatHistorySortContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final ChatHistorySortContextModule module;

  public ChatHistorySortContextModule_ProvideDialogFactory(ChatHistorySortContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static ChatHistorySortContextModule_ProvideDialogFactory create(
      ChatHistorySortContextModule module) {
    return new ChatHistorySortContextModule_ProvideDialogFactory(module);
  }

  public static RxDialog provideDialog(ChatHistorySortContextModule instance) {
    // Throws if the module returns a null dialog.
    return Preconditions.checkNotNullFromProvides(instance.provideDialog());
  }
}
