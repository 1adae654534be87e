/*
 * Wraps ChatSettingsContextModule.provideDialog as a Factory. Each get asks the module, which
 * builds a new RxDialog, so the component's single shared dialog comes only from the DoubleCheck
 * wrapper it puts around this factory.
 */
package com.prilenix.leads.c_chat.view.chat_settings.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kom.raw.rxdialog.view.RxDialog;

public final class ChatSettingsContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final ChatSettingsContextModule module;

  public ChatSettingsContextModule_ProvideDialogFactory(ChatSettingsContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static ChatSettingsContextModule_ProvideDialogFactory create(ChatSettingsContextModule module) {
    return new ChatSettingsContextModule_ProvideDialogFactory(module);
  }

  public static RxDialog provideDialog(ChatSettingsContextModule instance) {
    // A null dialog from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDialog());
  }
}
