/*
 * Wires the chat history screen's objects and fills a fragment's fields with them. Builder
 * collects the two modules and the app component, initialize links one provider per dependency,
 * and inject pulls the view, presenter and dialog into the fragment. The fragment, model, view,
 * presenter and dialog providers are wrapped in DoubleCheck, so each object is made once per
 * component and reused. As a result, the presenter gets the same view the fragment holds and the
 * same model that view was built with. Api, preferences and schedulers are fetched from the app
 * component on every request and are not cached here.
 */
package com.prilenix.leads.c_main.view.x_team_chat_pager.list.b_team_messages.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.c_main.view.x_team_chat_pager.list.b_team_messages.ChatHistoryFragment;
import com.prilenix.leads.c_main.view.x_team_chat_pager.list.b_team_messages.ChatHistoryFragment_MembersInjector;
import com.prilenix.leads.c_main.view.x_team_chat_pager.list.b_team_messages.core.ChatHistoryModel;
import com.prilenix.leads.c_main.view.x_team_chat_pager.list.b_team_messages.core.ChatHistoryPresenter;
import com.prilenix.leads.c_main.view.x_team_chat_pager.list.b_team_messages.core.ChatHistoryView;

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

  /**
   * Private, so instances come only from Builder.build, which has already checked or defaulted
   * every argument.
   */
  private DaggerChatHistoryComponent(ChatHistoryContextModule chatHistoryContextModuleParam,
      ChatHistoryModule chatHistoryModuleParam, AppComponent appComponentParam) {

    initialize(chatHistoryContextModuleParam, chatHistoryModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ChatHistoryContextModule chatHistoryContextModuleParam,
      final ChatHistoryModule chatHistoryModuleParam, final AppComponent appComponentParam) {

    // Providers are created in dependency order because each is passed into later factories.
    // Creating the model provider before the context provider would hand it a still-null field.
    this.provideCoreContextProvider = DoubleCheck.provider(ChatHistoryContextModule_ProvideCoreContextFactory.create(chatHistoryContextModuleParam));

    this.provideApiServiceProvider = new ApiServiceProvider(appComponentParam);

    this.rxSharedPreferencesProvider = new RxSharedPreferencesProvider(appComponentParam);

    // The model needs the fragment, the api and the preferences. DoubleCheck keeps the first model
    // built, so the view and the presenter below share it.
    this.provideModelProvider = DoubleCheck.provider(ChatHistoryModule_ProvideModelFactory.create( chatHistoryModuleParam, provideCoreContextProvider, provideApiServiceProvider, rxSharedPreferencesProvider));

    this.provideViewProvider = DoubleCheck.provider(ChatHistoryModule_ProvideViewFactory.create( chatHistoryModuleParam, provideCoreContextProvider, provideModelProvider));

    this.rxSchedulersProvider = new RxSchedulersProvider(appComponentParam);

    // The presenter depends on the cached model and the cached view, so asking for it after the
    // view reuses both instead of building new ones.
    this.providePresenterProvider = DoubleCheck.provider(ChatHistoryModule_ProvidePresenterFactory.create( chatHistoryModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));

    this.provideDialogProvider = DoubleCheck.provider(ChatHistoryContextModule_ProvideDialogFactory.create(chatHistoryContextModuleParam));
  }

  @Override
  public void inject(ChatHistoryFragment context) {
    injectChatHistoryFragment(context);
  }

  /**
   * Order only affects when objects are built. The view call first builds the fragment value and
   * the model, and the presenter call then reuses those cached values. Returns the same instance
   * it was given.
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

    public Builder chatHistoryContextModule(
        ChatHistoryContextModule chatHistoryContextModuleParam) {
      // checkNotNull throws NullPointerException at once on a null module, so build's own null
      // check only catches a setter that was never called.
      this.chatHistoryContextModule = Preconditions.checkNotNull(chatHistoryContextModuleParam);
      return this;
    }

    public Builder chatHistoryModule(ChatHistoryModule chatHistoryModuleParam) {
      this.chatHistoryModule = Preconditions.checkNotNull(chatHistoryModuleParam);
      return this;
    }

    public Builder appComponent(AppComponent appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    /**
     * The context module and the app component are required and fail with IllegalStateException
     * when missing. ChatHistoryModule is optional and falls back to a new instance made with its
     * no-argument constructor.
     */
    public ChatHistoryComponent build() {
      if (chatHistoryContextModule == null) {
        throw new IllegalStateException(ChatHistoryContextModule.class.getCanonicalName() + " must be set");
      }
      if (chatHistoryModule == null) {
        this.chatHistoryModule = new ChatHistoryModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerChatHistoryComponent(chatHistoryContextModule, chatHistoryModule, appComponent);
    }
  }

  /**
   * Adapts AppComponent.provideApiService to a Provider. Each get() calls the component again, and
   * a null result throws NullPointerException.
   */
  private static final class ApiServiceProvider implements Provider<Api> {
    private final AppComponent appComponent;

    ApiServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Api get() {
      return Preconditions.checkNotNullFromComponent(appComponent.provideApiService());
    }
  }

  private static final class RxSharedPreferencesProvider implements Provider<RxSharedPreferences> {
    private final AppComponent appComponent;

    RxSharedPreferencesProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSharedPreferences get() {
      return Preconditions.checkNotNullFromComponent(appComponent.rxSharedPreferences());
    }
  }

  /**
   * Same pattern for schedulers, which only the presenter factory uses.
   */
  private static final class RxSchedulersProvider implements Provider<RxSchedulers> {
    private final AppComponent appComponent;

    RxSchedulersProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSchedulers get() {
      return Preconditions.checkNotNullFromComponent(appComponent.rxSchedulers());
    }
  }
}
