/*
 * Assembles the chat screen's object graph and injects it into a ChatFragment. The Builder
 * collects the context module, an optional ChatModule and the application component. build then
 * wires providers in initialize: app-level services come through thin adapters, while the
 * chat-level objects are wrapped in DoubleCheck so each is created once per component. inject
 * pulls the presenter, view and dialog from those cached providers into the fragment's fields.
 */
package com.prilenix.leads.c_chat.view.chat.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.c_chat.view.chat.ChatFragment;
import com.prilenix.leads.c_chat.view.chat.ChatFragment_MembersInjector;
import com.prilenix.leads.c_chat.view.chat.core.ChatModel;
import com.prilenix.leads.c_chat.view.chat.core.ChatPresenter;
import com.prilenix.leads.c_chat.view.chat.core.ChatView;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerChatComponent implements ChatComponent {
  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<ChatFragment> provideCoreContextProvider;

  private Provider<Api> provideApiServiceProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<ChatModel> provideModelProvider;

  private Provider<ChatView> provideViewProvider;

  private Provider<ChatPresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  private DaggerChatComponent(ChatContextModule chatContextModuleParam, ChatModule chatModuleParam, AppComponent appComponent) {
    initialize(chatContextModuleParam, chatModuleParam, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each factory captures the provider fields assigned above it, so moving a
   * line below its first use would hand null to a factory.
   */
  private void initialize(final ChatContextModule chatContextModuleParam, final ChatModule chatModuleParam, final AppComponent appComponent) {
    // App-level services are not cached here; each get() asks appComponent again, and whether the
    // same object comes back depends on AppComponent.
    this.rxSchedulersProvider = new AppComponentRxSchedulersProvider(appComponent);
    // DoubleCheck returns its first result on every later get(). Within this component, the
    // fragment, model, view, presenter and dialog therefore each exist once.
    this.provideCoreContextProvider = DoubleCheck.provider(ChatContextModule_ProvideCoreContextFactory.create(chatContextModuleParam));
    this.provideApiServiceProvider = new AppComponentApiServiceProvider(appComponent);
    this.rxSharedPreferencesProvider = new AppComponentRxSharedPreferencesProvider(appComponent);
    this.provideModelProvider = DoubleCheck.provider(ChatModule_ProvideModelFactory.create(chatModuleParam, provideCoreContextProvider, provideApiServiceProvider, rxSharedPreferencesProvider));
    // The view factory receives the same cached model provider as the presenter, so both get one
    // model instance.
    this.provideViewProvider = DoubleCheck.provider(ChatModule_ProvideViewFactory.create(chatModuleParam, provideCoreContextProvider, provideModelProvider));
    this.providePresenterProvider = DoubleCheck.provider(ChatModule_ProvidePresenterFactory.create(chatModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));
    this.provideDialogProvider = DoubleCheck.provider(ChatContextModule_ProvideDialogFactory.create(chatContextModuleParam));
  }

  @Override
  public void inject(ChatFragment context) {
    injectChatFragment(context);
  }

  /**
   * Trace of the presenter get(): it builds the schedulers, fragment, API, preferences and model,
   * then the view from the cached model, then the presenter. The view get() on the next line then
   * returns that cached view.
   */
  private ChatFragment injectChatFragment(ChatFragment instance) {
    ChatFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    ChatFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    // The dialog is created lazily on first injection, and it reads the fragment's context at that
    // moment.
    ChatFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  private static final class AppComponentRxSchedulersProvider implements Provider<RxSchedulers> {
    private final AppComponent appComponent;

    AppComponentRxSchedulersProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSchedulers get() {
      // checkNotNullFromComponent throws a NullPointerException if AppComponent returns null.
      return Preconditions.checkNotNullFromComponent(appComponent.rxSchedulers());
    }
  }

  private static final class AppComponentApiServiceProvider implements Provider<Api> {
    private final AppComponent appComponent;

    AppComponentApiServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Api get() {
      return Preconditions.checkNotNullFromComponent(appComponent.provideApiService());
    }
  }

  private static final class AppComponentRxSharedPreferencesProvider implements Provider<RxSharedPreferences> {
    private final AppComponent appComponent;

    AppComponentRxSharedPreferencesProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSharedPreferences get() {
      return Preconditions.checkNotNullFromComponent(appComponent.rxSharedPreferences());
    }
  }

  /**
   * Setters reject null at once through checkNotNull; build then checks which parts are still
   * missing.
   */
  public static final class Builder {
    private ChatContextModule chatContextModule;

    private ChatModule chatModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder chatContextModule(ChatContextModule chatContextModule) {
      this.chatContextModule = Preconditions.checkNotNull(chatContextModule);
      return this;
    }

    public Builder chatModule(ChatModule chatModule) {
      this.chatModule = Preconditions.checkNotNull(chatModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ChatComponent build() {
      // Throws an IllegalStateException if chatContextModule was never set.
      Preconditions.checkBuilderRequirement(chatContextModule, ChatContextModule.class);
      // ChatModule is created with no arguments when absent, so it is the only optional part.
      if (chatModule == null) {
        this.chatModule = new ChatModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Each build creates a separate component, and its cached objects are not shared with other
      // builds.
      return new DaggerChatComponent(chatContextModule, chatModule, appComponent);
    }
  }
}
