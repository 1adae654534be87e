/*
 * Wires the SMS chat list screen. Builder takes a required ChatSMSContextModule, an optional
 * ChatSMSModule and a required AppComponent; initialize sets up all providers, and inject fills
 * the fragment's view, presenter and dialog. Fragment, model, view, presenter and dialog are each
 * cached by DoubleCheck for the life of one component. Api, preferences and schedulers come from
 * AppComponent when a cached object that needs them is first built. Unlike the settings component,
 * the view here is built from the model as well as from the fragment.
 */
package com.prilenix.leads.c_main.view.b_team_chat.list.a_sms_messages.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.c_main.view.b_team_chat.list.a_sms_messages.ChatSMSFragment;
import com.prilenix.leads.c_main.view.b_team_chat.list.a_sms_messages.ChatSMSFragment_MembersInjector;
import com.prilenix.leads.c_main.view.b_team_chat.list.a_sms_messages.core.ChatSMSModel;
import com.prilenix.leads.c_main.view.b_team_chat.list.a_sms_messages.core.ChatSMSPresenter;
import com.prilenix.leads.c_main.view.b_team_chat.list.a_sms_messages.core.ChatSMSView;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerChatSMSComponent implements ChatSMSComponent {
  /**
   * Each DoubleCheck-wrapped provider among these fields keeps its first result, so all users in
   * this component share one instance of each.
   */
  private Provider<ChatSMSFragment> provideCoreContextProvider;

  private Provider<Api> provideApiServiceProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<ChatSMSModel> provideModelProvider;

  private Provider<ChatSMSView> provideViewProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<ChatSMSPresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  /**
   * Reachable only through Builder.build, after the required parts have been checked.
   */
  private DaggerChatSMSComponent(ChatSMSContextModule chatSMSContextModuleParam, ChatSMSModule chatSMSModuleParam, AppComponent appComponent) {
    initialize(chatSMSContextModuleParam, chatSMSModuleParam, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order follows the dependencies: context before model, model before view, and both
   * model and view before presenter. Each factory captures the provider fields as they are at that
   * moment, so a field not yet set would be passed in as null. No object is created until the
   * first get.
   */
  private void initialize(final ChatSMSContextModule chatSMSContextModuleParam, final ChatSMSModule chatSMSModuleParam, final AppComponent appComponent) {
    this.provideCoreContextProvider = DoubleCheck.provider(ChatSMSContextModule_ProvideCoreContextFactory.create(chatSMSContextModuleParam));
    this.provideApiServiceProvider = new AppComponentApiServiceProvider(appComponent);
    this.rxSharedPreferencesProvider = new AppComponentRxSharedPreferencesProvider(appComponent);
    this.provideModelProvider = DoubleCheck.provider(ChatSMSModule_ProvideModelFactory.create(chatSMSModuleParam, provideCoreContextProvider, provideApiServiceProvider, rxSharedPreferencesProvider));
    // The view takes the model, so the view and the presenter built from these share one cached
    // model.
    this.provideViewProvider = DoubleCheck.provider(ChatSMSModule_ProvideViewFactory.create(chatSMSModuleParam, provideCoreContextProvider, provideModelProvider));
    this.rxSchedulersProvider = new AppComponentRxSchedulersProvider(appComponent);
    this.providePresenterProvider = DoubleCheck.provider(ChatSMSModule_ProvidePresenterFactory.create(chatSMSModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));
    // The dialog depends only on the context module and is cached separately from the model, view
    // and presenter.
    this.provideDialogProvider = DoubleCheck.provider(ChatSMSContextModule_ProvideDialogFactory.create(chatSMSContextModuleParam));
  }

  @Override
  public void inject(ChatSMSFragment context) {
    injectChatSMSFragment(context);
  }

  /**
   * Getting the view first also builds the model; the presenter then reuses both cached objects,
   * so the fragment gets the same view that was passed to the presenter.
   */
  private ChatSMSFragment injectChatSMSFragment(ChatSMSFragment instance) {
    ChatSMSFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    ChatSMSFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    ChatSMSFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  private static final class AppComponentApiServiceProvider implements Provider<Api> {
    private final AppComponent appComponent;

    AppComponentApiServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Api get() {
      // Throws NullPointerException if AppComponent returns null; nothing is cached here, so each
      // get asks AppComponent again.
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

  private static final class AppComponentRxSchedulersProvider implements Provider<RxSchedulers> {
    private final AppComponent appComponent;

    AppComponentRxSchedulersProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSchedulers get() {
      return Preconditions.checkNotNullFromComponent(appComponent.rxSchedulers());
    }
  }

  /**
   * Setters reject null at once and return the builder for chaining; setting a part twice keeps
   * the last value.
   */
  public static final class Builder {
    private ChatSMSContextModule chatSMSContextModule;

    private ChatSMSModule chatSMSModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder chatSMSContextModule(ChatSMSContextModule chatSMSContextModule) {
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
     * Fails with IllegalStateException when the context module or AppComponent was never set; a
     * missing ChatSMSModule is replaced by one made with its no-argument constructor.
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
}
