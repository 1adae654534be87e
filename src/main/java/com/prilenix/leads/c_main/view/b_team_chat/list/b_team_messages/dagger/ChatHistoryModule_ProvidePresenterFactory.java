/*
 * Adapts ChatHistoryModule.providePresenter to a Provider by resolving schedulers, model and view
 * from the injected providers and handing them to the module. The static create is what the
 * component uses. The static providePresenter lets a caller supply values directly.
 */
package com.prilenix.leads.c_main.view.b_team_chat.list.b_team_messages.dagger;

import com.prilenix.leads.c_main.view.b_team_chat.list.b_team_messages.core.ChatHistoryModel;
import com.prilenix.leads.c_main.view.b_team_chat.list.b_team_messages.core.ChatHistoryPresenter;
import com.prilenix.leads.c_main.view.b_team_chat.list.b_team_messages.core.ChatHistoryView;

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
    // get resolves both the model and the view. In DaggerChatHistoryComponent both come from
    // caching providers, so the presenter receives the same model instance the view was built
    // with.
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static ChatHistoryModule_ProvidePresenterFactory create(ChatHistoryModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<ChatHistoryModel> modelProvider,
      Provider<ChatHistoryView> viewProvider) {
    return new ChatHistoryModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  public static ChatHistoryPresenter providePresenter(ChatHistoryModule instance,
      RxSchedulers schedulers, ChatHistoryModel model, ChatHistoryView view) {
    // Each call that reaches the module yields a presenter with a new CompositeDisposable. A null
    // from the module throws NullPointerException.
    return Preconditions.checkNotNull(instance.providePresenter(schedulers, model, view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
