/*
 * Wires the chat settings screen. Builder takes a required ChatSettingsContextModule, an optional
 * ChatSettingsModule and a required AppComponent. initialize creates the providers once, and
 * inject then fills the fragment's view, presenter and dialog fields. Fragment, view, model,
 * presenter and dialog are each cached per component by DoubleCheck, so repeated inject calls on
 * one component reuse the same objects. Schedulers, Api and preferences are fetched from
 * AppComponent when a cached object that needs them is first built.
 */
package com.prilenix.leads.c_chat.view.chat_settings.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.c_chat.view.chat_settings.ChatSettingsFragment;
import com.prilenix.leads.c_chat.view.chat_settings.ChatSettingsFragment_MembersInjector;
import com.prilenix.leads.c_chat.view.chat_settings.core.ChatSettingsModel;
import com.prilenix.leads.c_chat.view.chat_settings.core.ChatSettingsPresenter;
import com.prilenix.leads.c_chat.view.chat_settings.core.ChatSettingsView;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerChatSettingsComponent implements ChatSettingsComponent {
  /**
   * Each DoubleCheck-wrapped provider among these fields keeps its first result for the life of
   * this component.
   */
  private Provider<ChatSettingsFragment> provideCoreContextProvider;

  private Provider<ChatSettingsView> provideViewProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<Api> provideApiServiceProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<ChatSettingsModel> provideModelProvider;

  private Provider<ChatSettingsPresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  /**
   * Private, so components come only from Builder.build, which has already checked the required
   * parts.
   */
  private DaggerChatSettingsComponent(ChatSettingsContextModule chatSettingsContextModuleParam, ChatSettingsModule chatSettingsModuleParam, AppComponent appComponent) {
    initialize(chatSettingsContextModuleParam, chatSettingsModuleParam, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each factory captures the provider fields as they are at that moment.
   * For example, provideCoreContextProvider must be set before the view and model factories, and
   * the model and view before the presenter. Nothing is built here; objects are created on the
   * first get.
   */
  private void initialize(final ChatSettingsContextModule chatSettingsContextModuleParam, final ChatSettingsModule chatSettingsModuleParam, final AppComponent appComponent) {
    this.provideCoreContextProvider = DoubleCheck.provider(ChatSettingsContextModule_ProvideCoreContextFactory.create(chatSettingsContextModuleParam));
    this.provideViewProvider = DoubleCheck.provider(ChatSettingsModule_ProvideViewFactory.create(chatSettingsModuleParam, provideCoreContextProvider));
    // These three adapters call AppComponent on each get and cache nothing.
    this.rxSchedulersProvider = new AppComponentRxSchedulersProvider(appComponent);
    this.provideApiServiceProvider = new AppComponentApiServiceProvider(appComponent);
    this.rxSharedPreferencesProvider = new AppComponentRxSharedPreferencesProvider(appComponent);
    this.provideModelProvider = DoubleCheck.provider(ChatSettingsModule_ProvideModelFactory.create(chatSettingsModuleParam, provideCoreContextProvider, provideApiServiceProvider, rxSharedPreferencesProvider));
    this.providePresenterProvider = DoubleCheck.provider(ChatSettingsModule_ProvidePresenterFactory.create(chatSettingsModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));
    // The dialog depends only on the context module, so it is cached separately from the model,
    // view and presenter.
    this.provideDialogProvider = DoubleCheck.provider(ChatSettingsContextModule_ProvideDialogFactory.create(chatSettingsContextModuleParam));
  }

  @Override
  public void inject(ChatSettingsFragment context) {
    injectChatSettingsFragment(context);
  }

  /**
   * Getting the view first caches it, and the presenter then receives that same view.
   */
  private ChatSettingsFragment injectChatSettingsFragment(ChatSettingsFragment instance) {
    ChatSettingsFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    ChatSettingsFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    ChatSettingsFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  private static final class AppComponentRxSchedulersProvider implements Provider<RxSchedulers> {
    private final AppComponent appComponent;

    AppComponentRxSchedulersProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSchedulers get() {
      // checkNotNullFromComponent throws NullPointerException if AppComponent returns null.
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
   * Each setter rejects null at once; setting a part twice keeps the last value.
   */
  public static final class Builder {
    private ChatSettingsContextModule chatSettingsContextModule;

    private ChatSettingsModule chatSettingsModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder chatSettingsContextModule(ChatSettingsContextModule chatSettingsContextModule) {
      this.chatSettingsContextModule = Preconditions.checkNotNull(chatSettingsContextModule);
      return this;
    }

    public Builder chatSettingsModule(ChatSettingsModule chatSettingsModule) {
      this.chatSettingsModule = Preconditions.checkNotNull(chatSettingsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException if the context module or AppComponent
     * was never set. A missing ChatSettingsModule is replaced by one made with its no-argument
     * constructor.
     */
    public ChatSettingsComponent build() {
      Preconditions.checkBuilderRequirement(chatSettingsContextModule, ChatSettingsContextModule.class);
      if (chatSettingsModule == null) {
        this.chatSettingsModule = new ChatSettingsModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerChatSettingsComponent(chatSettingsContextModule, chatSettingsModule, appComponent);
    }
  }
}
