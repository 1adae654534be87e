/*
 * Builds a ChatSMSPresenter from schedulers, a model and a view by delegating to
 * ChatSMSModule.providePresenter. Providers are stored instead of values, so nothing is resolved
 * until get() runs. Each call resolves all three inputs again and asks the module for a fresh
 * result.
 */
package com.prilenix.leads.c_main.view.x_team_chat_pager.list.a_sms_messages.dagger;

import com.prilenix.leads.c_main.view.x_team_chat_pager.list.a_sms_messages.core.ChatSMSModel;
import com.prilenix.leads.c_main.view.x_team_chat_pager.list.a_sms_messages.core.ChatSMSPresenter;
import com.prilenix.leads.c_main.view.x_team_chat_pager.list.a_sms_messages.core.ChatSMSView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class ChatSMSModule_ProvidePresenterFactory implements Factory<ChatSMSPresenter> {
  private final ChatSMSModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<ChatSMSModel> modelProvider;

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
    // Resolving the model and view providers here ties the presenter to whatever instances those
    // providers return. For example, it gets the same cached model that the view received when
    // both providers are wrapped in DoubleCheck.
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static ChatSMSModule_ProvidePresenterFactory create(ChatSMSModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<ChatSMSModel> modelProvider,
      Provider<ChatSMSView> viewProvider) {
    return new ChatSMSModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  public static ChatSMSPresenter providePresenter(ChatSMSModule instance,
      RxSchedulers schedulers, ChatSMSModel model, ChatSMSView view) {
    // Throws if the module returns null, so a null presenter never reaches the fragment.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(schedulers, model, view));
  }
}
