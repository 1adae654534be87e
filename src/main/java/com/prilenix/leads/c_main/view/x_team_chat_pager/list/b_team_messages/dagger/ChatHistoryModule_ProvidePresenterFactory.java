/*
 * Builds the chat history presenter through ChatHistoryModule.providePresenter from RxSchedulers,
 * the model and the view, each taken from a provider when get() runs. The factory keeps no
 * instance itself, so whether the presenter shares its model and view with the fragment depends on
 * the providers passed to create. In DaggerChatHistoryComponent those providers are cached, so the
 * presenter sees the same view the fragment receives. A null presenter from the module throws
 * NullPointerException.
 */
package com.prilenix.leads.c_main.view.x_team_chat_pager.list.b_team_messages.dagger;

import com.prilenix.leads.c_main.view.x_team_chat_pager.list.b_team_messages.core.ChatHistoryModel;
import com.prilenix.leads.c_main.view.x_team_chat_pager.list.b_team_messages.core.ChatHistoryPresenter;
import com.prilenix.leads.c_main.view.x_team_chat_pager.list.b_team_messages.core.ChatHistoryView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class ChatHistoryModule_ProvidePresenterFactory implements Factory<ChatHistoryPresenter> {
  private final ChatHistoryModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<ChatHistoryModel> modelProvider;

  private final Provider<ChatHistoryView> viewProvider;

  public ChatHistoryModule_ProvidePresenterFactory(ChatHistoryModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<ChatHistoryModel> modelProvider,
      Provider<ChatHistoryView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public ChatHistoryPresenter get() {
    // Getting the view here may first build the model, because in the component the view provider
    // also depends on the model provider.
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static ChatHistoryModule_ProvidePresenterFactory create(ChatHistoryModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<ChatHistoryModel> modelProvider,
      Provider<ChatHistoryView> viewProvider) {
    return new ChatHistoryModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  public static ChatHistoryPresenter providePresenter(ChatHistoryModule instance,
      RxSchedulers schedulers, ChatHistoryModel model, ChatHistoryView view) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(schedulers, model, view));
  }
}
