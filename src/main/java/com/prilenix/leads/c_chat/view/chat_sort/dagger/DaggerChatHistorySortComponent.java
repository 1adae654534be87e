/*
 * Wires the chat history sort screen. The builder collects the context module, an optional
 * ChatHistorySortModule and the AppComponent, and initialize links the factories into a provider
 * graph. The fragment, view, model, presenter and dialog providers are wrapped in DoubleCheck, so
 * each object is created at most once per component and then shared. Schedulers and shared
 * preferences are read from AppComponent on every request. inject then sets the fragment's view,
 * presenter and dialog from that graph, which builds the fragment-dependent objects lazily on the
 * first injection.
 */
package com.prilenix.leads.c_chat.view.chat_sort.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads.c_chat.view.chat_sort.ChatHistorySortFragment;
import com.prilenix.leads.c_chat.view.chat_sort.ChatHistorySortFragment_MembersInjector;
import com.prilenix.leads.c_chat.view.chat_sort.core.ChatHistorySortModel;
import com.prilenix.leads.c_chat.view.chat_sort.core.ChatHistorySortPresenter;
import com.prilenix.leads.c_chat.view.chat_sort.core.ChatHistorySortView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerChatHistorySortComponent implements ChatHistorySortComponent {
  private final DaggerChatHistorySortComponent chatHistorySortComponent = this;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<ChatHistorySortFragment> provideCoreContextProvider;

  private Provider<ChatHistorySortModel> provideModelProvider;

  private Provider<ChatHistorySortPresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  private Provider<ChatHistorySortView> provideViewProvider;

  private DaggerChatHistorySortComponent(ChatHistorySortContextModule chatHistorySortContextModuleParam,
      ChatHistorySortModule chatHistorySortModuleParam, AppComponent appComponentParam) {

    initialize(chatHistorySortContextModuleParam, chatHistorySortModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each factory captures the provider fields as they are at that moment.
   * The core-context provider must exist before the view and model providers, and those two before
   * the presenter provider, or a null provider would be captured.
   */
  private void initialize(final ChatHistorySortContextModule chatHistorySortContextModuleParam,
      final ChatHistorySortModule chatHistorySortModuleParam, final AppComponent appComponentParam) {
    this.provideCoreContextProvider = DoubleCheck.provider(ChatHistorySortContextModule_ProvideCoreContextFactory.create(chatHistorySortContextModuleParam));
    this.provideViewProvider = DoubleCheck.provider(ChatHistorySortModule_ProvideViewFactory.create(chatHistorySortModuleParam, provideCoreContextProvider));
    // These two adapters are not cached, so every get goes back to AppComponent.
    this.rxSchedulersProvider = new RxSchedulersProvider(appComponentParam);
    this.rxSharedPreferencesProvider = new RxSharedPreferencesProvider(appComponentParam);
    this.provideModelProvider = DoubleCheck.provider(ChatHistorySortModule_ProvideModelFactory.create(chatHistorySortModuleParam, provideCoreContextProvider, rxSharedPreferencesProvider));
    this.providePresenterProvider = DoubleCheck.provider(ChatHistorySortModule_ProvidePresenterFactory.create(chatHistorySortModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));
    // The dialog depends only on the context module, not on the fragment or the presenter chain.
    this.provideDialogProvider = DoubleCheck.provider(ChatHistorySortContextModule_ProvideDialogFactory.create(chatHistorySortContextModuleParam));
  }

  @Override
  public void inject(ChatHistorySortFragment target) {
    injectChatHistorySortFragment(target);
  }

  /**
   * The view is fetched first, then the presenter, whose provider reuses that same cached view
   * along with the model. A second inject on the same component hands the same instances to
   * whichever fragment is passed.
   */
  private ChatHistorySortFragment injectChatHistorySortFragment(ChatHistorySortFragment instance) {
    ChatHistorySortFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    ChatHistorySortFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    ChatHistorySortFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  public static final class Builder {
    private ChatHistorySortContextModule chatHistorySortContextModule;

    private ChatHistorySortModule chatHistorySortModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder chatHistorySortContextModule(ChatHistorySortContextModule chatHistorySortContextModule) {
      this.chatHistorySortContextModule = Preconditions.checkNotNull(chatHistorySortContextModule);
      return this;
    }

    public Builder chatHistorySortModule(ChatHistorySortModule chatHistorySortModule) {
      this.chatHistorySortModule = Preconditions.checkNotNull(chatHistorySortModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The context module and the AppComponent are mandatory, and build throws
     * IllegalStateException if either was not set. A missing ChatHistorySortModule is replaced
     * with a default-constructed one. The setters themselves reject null right away.
     */
    public ChatHistorySortComponent build() {
      Preconditions.checkBuilderRequirement(chatHistorySortContextModule, ChatHistorySortContextModule.class);
      if (chatHistorySortModule == null) {
        this.chatHistorySortModule = new ChatHistorySortModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerChatHistorySortComponent(chatHistorySortContextModule, chatHistorySortModule, appComponent);
    }
  }

  /**
   * Adapts AppComponent.rxSchedulers to a Provider, throwing if the component returns null.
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

  /**
   * Applies the same adaptation to AppComponent.rxSharedPreferences, which only the model factory
   * uses.
   */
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
