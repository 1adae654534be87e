/*
 * Creates the ChatHistorySortPresenter by handing RxSchedulers, the model and the view to
 * ChatHistorySortModule.providePresenter. get resolves all three providers first, so asking for
 * the presenter also builds the model and the view if they do not exist yet. Building those in
 * turn needs the fragment. A null presenter from the module is rejected.
 */
package com.prilenix.leads.c_chat.view.chat_sort.dagger;

import com.prilenix.leads.c_chat.view.chat_sort.core.ChatHistorySortModel;
import com.prilenix.leads.c_chat.view.chat_sort.core.ChatHistorySortPresenter;
import com.prilenix.leads.c_chat.view.chat_sort.core.ChatHistorySortView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class ChatHistorySortModule_ProvidePresenterFactory implements Factory<ChatHistorySortPresenter> {
  private final ChatHistorySortModule module;

  /**
   * In the component this reads the schedulers from AppComponent on every call, with no caching at
   * this level.
   */
  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<ChatHistorySortModel> modelProvider;

  private final Provider<ChatHistorySortView> viewProvider;

  public ChatHistorySortModule_ProvidePresenterFactory(ChatHistorySortModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<ChatHistorySortModel> modelProvider,
      Provider<ChatHistorySortView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public ChatHistorySortPresenter get() {
    // Arguments are resolved left to right: schedulers, then model, then view. If an earlier one
    // fails, the later providers are not called.
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static ChatHistorySortModule_ProvidePresenterFactory create(ChatHistorySortModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<ChatHistorySortModel> modelProvider,
      Provider<ChatHistorySortView> viewProvider) {
    return new ChatHistorySortModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  public static ChatHistorySortPresenter providePresenter(ChatHistorySortModule instance,
      RxSchedulers schedulers, ChatHistorySortModel model, ChatHistorySortView view) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(schedulers, model, view));
  }
}
