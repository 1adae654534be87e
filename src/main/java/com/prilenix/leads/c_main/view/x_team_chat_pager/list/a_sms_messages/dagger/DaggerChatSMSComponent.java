/*
 * Wires the SMS chat screen's objects together and injects them into a ChatSMSFragment. The
 * Builder collects a context module, an optional ChatSMSModule and the app component. initialize
 * then chains the factories: the model depends on the fragment, API holder and preferences; the
 * view depends on the fragment and model; the presenter depends on schedulers, model and view.
 * Every module-backed provider is wrapped in DoubleCheck, so one component returns a single shared
 * instance of each, while app-level values are fetched from AppComponent on every request.
 */
package com.prilenix.leads.c_main.view.x_team_chat_pager.list.a_sms_messages.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.c_main.view.x_team_chat_pager.list.a_sms_messages.ChatSMSFragment;
import com.prilenix.leads.c_main.view.x_team_chat_pager.list.a_sms_messages.ChatSMSFragment_MembersInjector;
import com.prilenix.leads.c_main.view.x_team_chat_pager.list.a_sms_messages.core.ChatSMSModel;
import com.prilenix.leads.c_main.view.x_team_chat_pager.list.a_sms_messages.core.ChatSMSPresenter;
import com.prilenix.leads.c_main.view.x_team_chat_pager.list.a_sms_messages.core.ChatSMSView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerChatSMSComponent implements ChatSMSComponent {
  /**
   * Assigned once in initialize and never reassigned afterwards.
   */
  private Provider<ChatSMSFragment> provideCoreContextProvider;

  private Provider<APIServiceHolder> provideApiServiceHolderProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<ChatSMSModel> provideModelProvider;

  private Provider<ChatSMSView> provideViewProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<ChatSMSPresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  /**
   * Private, so instances come only from Builder.build, which has already checked the required
   * arguments.
   */
  private DaggerChatSMSComponent(ChatSMSContextModule chatSMSContextModuleParam,
      ChatSMSModule chatSMSModuleParam, AppComponent appComponentParam) {

    initialize(chatSMSContextModuleParam, chatSMSModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each provider must be assigned before it is passed to a later factory, or
   * that factory would capture null. The context, API holder and preferences come before the
   * model; the model comes before the view; schedulers, model and view come before the presenter.
   */
  private void initialize(final ChatSMSContextModule chatSMSContextModuleParam,
      final ChatSMSModule chatSMSModuleParam, final AppComponent appComponentParam) {
    // DoubleCheck caches the first result, so every later request in this component gets the same
    // fragment object.
    this.provideCoreContextProvider = DoubleCheck.provider(ChatSMSContextModule_ProvideCoreContextFactory.create(chatSMSContextModuleParam));
    this.provideApiServiceHolderProvider = new com_prilenix_leads__base_leadsy_application_builder_AppComponent_provideApiServiceHolder(appComponentParam);
    this.rxSharedPreferencesProvider = new com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSharedPreferences(appComponentParam);
    // Cached, so the view and the presenter built by this component share one model instance.
    this.provideModelProvider = DoubleCheck.provider(ChatSMSModule_ProvideModelFactory.create(chatSMSModuleParam, provideCoreContextProvider, provideApiServiceHolderProvider, rxSharedPreferencesProvider));
    this.provideViewProvider = DoubleCheck.provider(ChatSMSModule_ProvideViewFactory.create(chatSMSModuleParam, provideCoreContextProvider, provideModelProvider));
    this.rxSchedulersProvider = new com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSchedulers(appComponentParam);
    this.providePresenterProvider = DoubleCheck.provider(ChatSMSModule_ProvidePresenterFactory.create(chatSMSModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));
    this.provideDialogProvider = DoubleCheck.provider(ChatSMSContextModule_ProvideDialogFactory.create(chatSMSContextModuleParam));
  }

  @Override
  public void inject(ChatSMSFragment fragment) {
    injectChatSMSFragment(fragment);
  }

  /**
   * Values are taken in the order view, presenter, dialog. Because the view is requested first,
   * the first call builds the model and then the view, and the presenter request reuses both.
   * Calling inject again, even on another fragment, hands out the same cached objects.
   */
  private ChatSMSFragment injectChatSMSFragment(ChatSMSFragment instance) {
    ChatSMSFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    ChatSMSFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    ChatSMSFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  public static final class Builder {
    private ChatSMSContextModule chatSMSContextModule;

    private ChatSMSModule chatSMSModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder chatSMSContextModule(ChatSMSContextModule chatSMSContextModule) {
      // A null argument is rejected right away instead of at build time.
      this.chatSMSContextModule = Preconditions.checkNotNull(chatSMSContextModule);
      return this;
    }

    public Builder chatSMSModule(ChatSMSModule chatSMSModule) {
      this.chatSMSModule = Preconditions.checkNotNull(chatSMSModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The context module and the app component are required, and build throws if either one is
     * missing. The ChatSMSModule is optional and defaults to a new instance.
     */
    public ChatSMSComponent build() {
      Preconditions.checkBuilderRequirement(chatSMSContextModule, ChatSMSContextModule.class);
      if (chatSMSModule == null) {
        this.chatSMSModule = new ChatSMSModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerChatSMSComponent(chatSMSContextModule, chatSMSModule, appComponent);
    }
  }

  /**
   * Adapts one AppComponent method to a Provider. It keeps no cache, so each get() calls
   * appComponent again and throws if that returns null.
   */
  private static final class com_prilenix_leads__base_leadsy_application_builder_AppComponent_provideApiServiceHolder implements Provider<APIServiceHolder> {
    private final AppComponent appComponent;

    com_prilenix_leads__base_leadsy_application_builder_AppComponent_provideApiServiceHolder(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public APIServiceHolder get() {
      return Preconditions.checkNotNullFromComponent(appComponent.provideApiServiceHolder());
    }
  }

  /**
   * The same kind of adapter, for the reactive shared preferences.
   */
  private static final class com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSharedPreferences implements Provider<RxSharedPreferences> {
    private final AppComponent appComponent;

    com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSharedPreferences(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSharedPreferences get() {
      return Preconditions.checkNotNullFromComponent(appComponent.rxSharedPreferences());
    }
  }

  /**
   * The same kind of adapter, for the schedulers that the presenter factory consumes.
   */
  private static final class com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSchedulers implements Provider<RxSchedulers> {
    private final AppComponent appComponent;

    com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSchedulers(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSchedulers get() {
      return Preconditions.checkNotNullFromComponent(appComponent.rxSchedulers());
    }
  }
}
