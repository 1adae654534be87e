/*
 * Assembles the object graph for ChatCreateFragment. A builder collects two local modules and an
 * AppComponent, the constructor wires the providers once, and inject fills the fragment's view,
 * presenter and dialog fields. Providers backed by the local modules are wrapped in DoubleCheck,
 * so each component creates its fragment reference, model, view, presenter and dialog at most
 * once. Api, schedulers and preferences are fetched from AppComponent on every request.
 */
package com.prilenix.leads.c_chat.view.chat_create.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.c_chat.view.chat_create.ChatCreateFragment;
import com.prilenix.leads.c_chat.view.chat_create.ChatCreateFragment_MembersInjector;
import com.prilenix.leads.c_chat.view.chat_create.core.ChatCreateModel;
import com.prilenix.leads.c_chat.view.chat_create.core.ChatCreatePresenter;
import com.prilenix.leads.c_chat.view.chat_create.core.ChatCreateView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerChatCreateComponent implements ChatCreateComponent {
  /**
   * Every provider field is assigned in initialize and never reassigned afterward.
   */
  private Provider<ChatCreateFragment> provideCoreContextProvider;

  private Provider<Api> provideApiServiceProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<ChatCreateModel> provideModelProvider;

  private Provider<ChatCreateView> provideViewProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<ChatCreatePresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  private final DaggerChatCreateComponent chatCreateComponent = this;

  private DaggerChatCreateComponent(ChatCreateContextModule chatCreateContextModule,
      ChatCreateModule chatCreateModule, AppComponent appComponent) {

    initialize(chatCreateContextModule, chatCreateModule, appComponent);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory keeps the Provider objects passed to create, so a provider must be
   * assigned before any factory that uses it. For example, the context provider must come before
   * the model and view factories, or those factories would receive a null provider.
   */
  private void initialize(final ChatCreateContextModule chatCreateContextModule,
      final ChatCreateModule chatCreateModule, final AppComponent appComponent) {
    this.provideCoreContextProvider = DoubleCheck.provider(ChatCreateContextModule_ProvideCoreContextFactory.create(chatCreateContextModule));
    // These adapters are not wrapped in DoubleCheck, so any caching of Api, preferences and
    // schedulers is left to AppComponent.
    this.provideApiServiceProvider = new ApiServiceProvider(appComponent);
    this.rxSharedPreferencesProvider = new RxSharedPreferencesProvider(appComponent);
    this.provideModelProvider = DoubleCheck.provider(ChatCreateModule_ProvideModelFactory.create(chatCreateModule, provideCoreContextProvider, provideApiServiceProvider, rxSharedPreferencesProvider));
    this.provideViewProvider = DoubleCheck.provider(ChatCreateModule_ProvideViewFactory.create(chatCreateModule, provideCoreContextProvider, provideModelProvider));
    this.rxSchedulersProvider = new RxSchedulersProvider(appComponent);
    this.providePresenterProvider = DoubleCheck.provider(ChatCreateModule_ProvidePresenterFactory.create(chatCreateModule, rxSchedulersProvider, provideModelProvider, provideViewProvider));
    this.provideDialogProvider = DoubleCheck.provider(ChatCreateContextModule_ProvideDialogFactory.create(chatCreateContextModule));
  }

  @Override
  public void inject(ChatCreateFragment chatCreateFragment) {
    injectChatCreateFragment(chatCreateFragment);
  }

  /**
   * The view is fetched before the presenter, so the presenter factory reuses the already cached
   * view and model. The fragment and its presenter therefore hold the same view instance. The
   * returned fragment is the one passed in.
   */
  private ChatCreateFragment injectChatCreateFragment(ChatCreateFragment instance) {
    ChatCreateFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    ChatCreateFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    ChatCreateFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  /**
   * Only the context module and AppComponent are mandatory. If ChatCreateModule is omitted, build
   * creates one with its no-argument constructor.
   */
  public static final class Builder {
    private ChatCreateContextModule chatCreateContextModule;

    private ChatCreateModule chatCreateModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Each setter rejects null at once with NullPointerException rather than leaving it for build.
     */
    public Builder chatCreateContextModule(ChatCreateContextModule chatCreateContextModule) {
      this.chatCreateContextModule = Preconditions.checkNotNull(chatCreateContextModule);
      return this;
    }

    public Builder chatCreateModule(ChatCreateModule chatCreateModule) {
      this.chatCreateModule = Preconditions.checkNotNull(chatCreateModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ChatCreateComponent build() {
      // A missing context module or AppComponent makes build throw IllegalStateException naming
      // that class. Calling build twice yields two components with separate caches over the same
      // modules.
      Preconditions.checkBuilderRequirement(chatCreateContextModule, ChatCreateContextModule.class);
      if (chatCreateModule == null) {
        this.chatCreateModule = new ChatCreateModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerChatCreateComponent(chatCreateContextModule, chatCreateModule, appComponent);
    }
  }

  private static final class ApiServiceProvider implements Provider<Api> {
    private final AppComponent appComponent;

    ApiServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Api get() {
      // Each get calls AppComponent again and throws NullPointerException if it returns null; the
      // two adapters below follow the same pattern.
      return Preconditions.checkNotNullFromComponent(appComponent.provideApiService());
    }
  }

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
}
