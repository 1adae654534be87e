/*
 * Lets the component obtain the host fragment from ChatSMSContextModule, either through get() on
 * an instance made by create or through the static provideCoreContext helper; both paths end in
 * the module's method.
 */
package com.prilenix.leads.c_main.view.b_team_chat.list.a_sms_messages.dagger;

import com.prilenix.leads.c_main.view.b_team_chat.list.a_sms_messages.ChatSMSFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A factory that provides the {@link ChatSMSFragment} from {@link ChatSMSContextModule}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatSMSContextModule_ProvideCoreContextFactory implements Factory<ChatSMSFragment> {
  private final ChatSMSContextModule module;

  public ChatSMSContextModule_ProvideCoreContextFactory(ChatSMSContextModule module) {
    this.module = module;
  }

  @Override
  public ChatSMSFragment get() {
    return provideCoreContext(module);
  }

  public static ChatSMSContextModule_ProvideCoreContextFactory create(
      ChatSMSContextModule module) {
    return new ChatSMSContextModule_ProvideCoreContextFactory(module);
  }

  public static ChatSMSFragment provideCoreContext(ChatSMSContextModule instance) {
    // checkNotNull throws a NullPointerException with this message when the module hands back
    // null, for example when the module was built with a null fragment.
    return Preconditions.checkNotNull(instance.provideCoreContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
