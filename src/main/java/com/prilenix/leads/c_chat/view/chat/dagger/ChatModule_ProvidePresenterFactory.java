/*
 * Builds the chat presenter from schedulers, model and view through ChatModule.providePresenter.
 * In DaggerChatComponent the model and view providers are cached, and the view was built from that
 * cached model. The presenter therefore receives the same model instance that was passed to the
 * view's provider.
 */
package com.prilenix.leads.c_chat.view.chat.dagger;

import com.prilenix.leads.c_chat.view.chat.core.ChatModel;
import com.prilenix.leads.c_chat.view.chat.core.ChatPresenter;
import com.prilenix.leads.c_chat.view.chat.core.ChatView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class ChatModule_ProvidePresenterFactory implements Factory<ChatPresenter> {
  private final ChatModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<ChatModel> modelProvider;

  private final Provider<ChatView> viewProvider;

  public ChatModule_ProvidePresenterFactory(ChatModule module, Provider<RxSchedulers> schedulersProvider, Provider<ChatModel> modelProvider, Provider<ChatView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public ChatPresenter get() {
    // In DaggerChatComponent the model is resolved first. When the view is resolved next, its own
    // request for the model returns that cached instance rather than a new one.
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static ChatModule_ProvidePresenterFactory create(ChatModule module, Provider<RxSchedulers> schedulersProvider, Provider<ChatModel> modelProvider, Provider<ChatView> viewProvider) {
    return new ChatModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  public static ChatPresenter providePresenter(ChatModule instance, RxSchedulers schedulers, ChatModel model, ChatView view) {
    // A null presenter from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(schedulers, model, view));
  }
}
