/*
 * Builds a ChatSettingsPresenter from RxSchedulers, the ChatSettingsModel and the ChatSettingsView
 * through ChatSettingsModule.providePresenter. In DaggerChatSettingsComponent the model and view
 * providers are DoubleCheck-wrapped, so the presenter gets the same view instance that is injected
 * into the fragment. Schedulers are read from AppComponent whenever this factory runs.
 */
package com.prilenix.leads.c_chat.view.chat_settings.dagger;

import com.prilenix.leads.c_chat.view.chat_settings.core.ChatSettingsModel;
import com.prilenix.leads.c_chat.view.chat_settings.core.ChatSettingsPresenter;
import com.prilenix.leads.c_chat.view.chat_settings.core.ChatSettingsView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class ChatSettingsModule_ProvidePresenterFactory implements Factory<ChatSettingsPresenter> {
  private final ChatSettingsModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<ChatSettingsModel> modelProvider;

  private final Provider<ChatSettingsView> viewProvider;

  public ChatSettingsModule_ProvidePresenterFactory(ChatSettingsModule module, Provider<RxSchedulers> schedulersProvider, Provider<ChatSettingsModel> modelProvider, Provider<ChatSettingsView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public ChatSettingsPresenter get() {
    // Each get pulls the schedulers first, then the model (which triggers the model factory on
    // first use), then the view.
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static ChatSettingsModule_ProvidePresenterFactory create(ChatSettingsModule module, Provider<RxSchedulers> schedulersProvider, Provider<ChatSettingsModel> modelProvider, Provider<ChatSettingsView> viewProvider) {
    return new ChatSettingsModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  public static ChatSettingsPresenter providePresenter(ChatSettingsModule instance, RxSchedulers schedulers, ChatSettingsModel model, ChatSettingsView view) {
    // A null presenter from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(schedulers, model, view));
  }
}
