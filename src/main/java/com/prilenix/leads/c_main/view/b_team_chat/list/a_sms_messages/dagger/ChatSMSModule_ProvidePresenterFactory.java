/*
 * Produces a ChatSMSPresenter on demand. get() asks the schedulers, model and view providers in
 * that order and passes the results, with the module, to providePresenter, which calls the module
 * and rejects a null result.
 */
package com.prilenix.leads.c_main.view.b_team_chat.list.a_sms_messages.dagger;

import com.prilenix.leads.c_main.view.b_team_chat.list.a_sms_messages.core.ChatSMSModel;
import com.prilenix.leads.c_main.view.b_team_chat.list.a_sms_messages.core.ChatSMSPresenter;
import com.prilenix.leads.c_main.view.b_team_chat.list.a_sms_messages.core.ChatSMSView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

/**
 * A factory that provides {@link ChatSMSPresenter} instances from {@link ChatSMSModule}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatSMSModule_ProvidePresenterFactory implements Factory<ChatSMSPresenter> {
  private final ChatSMSModule module;

  // Supplies the RxSchedulers that ChatSMSModule passes straight to the presenter.
  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<ChatSMSModel> modelProvider;

  // Asked on every get(), and because the view binding is unscoped, each presenter gets its own
  // newly built view.
  private final Provider<ChatSMSView> viewProvider;

  public ChatSMSModule_ProvidePresenterFactory(ChatSMSModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<ChatSMSModel> modelProvider,
      Provider<ChatSMSView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public ChatSMSPresenter get() {
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  // create just stores the module and providers; nothing is built until get() runs.
  public static ChatSMSModule_ProvidePresenterFactory create(ChatSMSModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<ChatSMSModel> modelProvider,
      Provider<ChatSMSView> viewProvider) {
    return new ChatSMSModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  public static ChatSMSPresenter providePresenter(ChatSMSModule instance, RxSchedulers schedulers,
      ChatSMSModel model, ChatSMSView view) {
    // A null from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.providePresenter(schedulers, model, view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
