/*
 * Implements ChatHistoryComponent. The Builder collects the two modules and AppComponent,
 * initialize wires the factories into providers, and inject fills the fragment's view, presenter
 * and dialog fields. Module-backed bindings are wrapped in DoubleCheck, so each is created once
 * per component and then shared; for example, one model is passed to both view and presenter. Api,
 * preferences and schedulers come from AppComponent on every request, with no caching at this
 * level.
 */
package com.prilenix.leads.c_main.view.b_team_chat.list.b_team_messages.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.c_main.view.b_team_chat.list.b_team_messages.ChatHistoryFragment;
import com.prilenix.leads.c_main.view.b_team_chat.list.b_team_messages.ChatHistoryFragment_MembersInjector;
import com.prilenix.leads.c_main.view.b_team_chat.list.b_team_messages.core.ChatHistoryModel;
import com.prilenix.leads.c_main.view.b_team_chat.list.b_team_messages.core.ChatHistoryPresenter;
import com.prilenix.leads.c_main.view.b_team_chat.list.b_team_messages.core.ChatHistoryView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerChatHistoryComponent implements ChatHistoryComponent {
  private Provider<ChatHistoryFragment> provideCoreContextProvider;

  private Provider<Api> provideApiServiceProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<ChatHistoryModel> provideModelProvider;

  private Provider<ChatHistoryView> provideViewProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<ChatHistoryPresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  private DaggerChatHistoryComponent(ChatHistoryContextModule chatHistoryContextModuleParam,
      ChatHistoryModule chatHistoryModuleParam,
      AppComponent appComponentParam) {
    initialize(chatHistoryContextModuleParam, chatHistoryModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is assigned before any factory that takes it. This way the model factory
   * receives live context, Api and preferences providers, and the view and presenter factories
   * receive the cached model provider.
   */
  private void initialize(final ChatHistoryContextModule chatHistoryContextModuleParam,
      final ChatHistoryModule chatHistoryModuleParam,
      final AppComponent appComponentParam) {
    this.provideCoreContextProvider = DoubleCheck.provider(ChatHistoryContextModule_ProvideCoreContextFactory.create(chatHistoryContextModuleParam));
    this.provideApiServiceProvider = new ApiProvider(appComponentParam);
    this.rxSharedPreferencesProvider = new RxSharedPreferencesProvider(appComponentParam);
    // DoubleCheck makes the model a single instance for this component. View and presenter both
    // read through this provider, so they share it.
    this.provideModelProvider = DoubleCheck.provider(ChatHistoryModule_ProvideModelFactory.create(chatHistoryModuleParam, this.provideCoreContextProvider, this.provideApiServiceProvider, this.rxSharedPreferencesProvider));
    this.provideViewProvider = DoubleCheck.provider(ChatHistoryModule_ProvideViewFactory.create(chatHistoryModuleParam, this.provideCoreContextProvider, this.provideModelProvider));
    this.rxSchedulersProvider = new RxSchedulersProvider(appComponentParam);
    this.providePresenterProvider = DoubleCheck.provider(ChatHistoryModule_ProvidePresenterFactory.create(chatHistoryModuleParam, this.rxSchedulersProvider, this.provideModelProvider, this.provideViewProvider));
    // Wrapping the dialog factory means repeated injections through this component reuse one
    // RxDialog instead of building a new one each time.
    this.provideDialogProvider = DoubleCheck.provider(ChatHistoryContextModule_ProvideDialogFactory.create(chatHistoryContextModuleParam));
  }

  @Override
  public void inject(ChatHistoryFragment historyFragment) {
    injectChatHistoryFragment(historyFragment);
  }

  /**
   * The view is resolved before the presenter. Since both providers cache, the presenter's view
   * argument is the same object placed in the fragment's view field.
   */
  private ChatHistoryFragment injectChatHistoryFragment(ChatHistoryFragment instance) {
    ChatHistoryFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    ChatHistoryFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    ChatHistoryFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  public static final class Builder {
    private ChatHistoryContextModule chatHistoryContextModule;

    private ChatHistoryModule chatHistoryModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * This setter and the two below reject null at once with NullPointerException and return the
     * builder for chaining.
     */
    public Builder chatHistoryContextModule(ChatHistoryContextModule chatHistoryContextModule) {
      this.chatHistoryContextModule = Preconditions.checkNotNull(chatHistoryContextModule);
      return this;
    }

    public Builder chatHistoryModule(ChatHistoryModule chatHistoryModule) {
      this.chatHistoryModule = Preconditions.checkNotNull(chatHistoryModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ChatHistoryComponent build() {
      // ChatHistoryContextModule has no no-argument constructor, so it cannot be defaulted. A
      // missing one throws IllegalStateException.
      Preconditions.checkBuilderRequirement(chatHistoryContextModule, ChatHistoryContextModule.class);
      // ChatHistoryModule needs no constructor arguments, so an unset one is replaced with a fresh
      // instance.
      if (chatHistoryModule == null) {
        this.chatHistoryModule = new ChatHistoryModule();
      }
      // AppComponent cannot be created here either and must be set; if it is missing, this throws
      // IllegalStateException.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerChatHistoryComponent(chatHistoryContextModule, chatHistoryModule, appComponent);
    }
  }

  /**
   * Forwards to AppComponent.provideApiService on every get, so how long the Api instance lives is
   * decided by AppComponent, not by this component.
   */
  private static class ApiProvider implements Provider<Api> {
    private final AppComponent appComponent;

    ApiProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Api get() {
      return Preconditions.checkNotNull(appComponent.provideApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to AppComponent.rxSharedPreferences on each get and fails with NullPointerException
   * if it returns null.
   */
  private static class RxSharedPreferencesProvider implements Provider<RxSharedPreferences> {
    private final AppComponent appComponent;

    RxSharedPreferencesProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSharedPreferences get() {
      return Preconditions.checkNotNull(appComponent.rxSharedPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to AppComponent.rxSchedulers on each get. Nothing is cached here, so each presenter
   * build asks AppComponent again.
   */
  private static class RxSchedulersProvider implements Provider<RxSchedulers> {
    private final AppComponent appComponent;

    RxSchedulersProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSchedulers get() {
      return Preconditions.checkNotNull(appComponent.rxSchedulers(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
