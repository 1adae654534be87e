/*
 * Assembles and injects the dependencies of a BotAiChatFragment. The caller supplies a context
 * module and the app component through the Builder, and may also pass a bot chat module; otherwise
 * a default one is created. During construction, initialize chains the providers: the context
 * object feeds the model and the view, and the model, the view and the app-wide schedulers feed
 * the presenter. All five module-backed providers are memoised with DoubleCheck, so a single
 * component yields one context, model, view, presenter and dialog however many times inject runs.
 */
package com.prilenix.leads.c_main.view.c_sales_pro.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.c_main.view.c_sales_pro.BotAiChatFragment;
import com.prilenix.leads.c_main.view.c_sales_pro.BotAiChatFragment_MembersInjector;
import com.prilenix.leads.c_main.view.c_sales_pro.core.BotAiChatModel;
import com.prilenix.leads.c_main.view.c_sales_pro.core.BotAiChatPresenter;
import com.prilenix.leads.c_main.view.c_sales_pro.core.BotAiChatView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerBotAiChatComponent implements BotAiChatComponent {
  private Provider<RxDialog> provideDialogProvider;

  /**
   * Holds the context object from the context module, cached so that the model and the view share
   * one instance.
   */
  private Provider<BotAiChatFragment> provideCoreContextProvider;

  private Provider<APIServiceHolder> provideApiServiceHolderProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<BotAiChatModel> provideModelProvider;

  private Provider<BotAiChatView> provideViewProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<BotAiChatPresenter> providePresenterProvider;

  private final DaggerBotAiChatComponent botAiChatComponent = this;

  /**
   * Private, so instances come only from Builder.build after its requirement checks have passed.
   */
  private DaggerBotAiChatComponent(BotAiChatContextModule botAiChatContextModuleParam,
      BotAiChatModule botAiChatModuleParam, AppComponent appComponentParam) {

    initialize(botAiChatContextModuleParam, botAiChatModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory captures the provider fields as they are at the moment create is called. Every
   * dependency must therefore be assigned above the line that uses it, or a null provider would be
   * captured.
   */
  private void initialize(final BotAiChatContextModule botAiChatContextModuleParam, final BotAiChatModule botAiChatModuleParam, final AppComponent appComponentParam) {
    this.provideCoreContextProvider = DoubleCheck.provider(BotAiChatContextModule_ProvideCoreContextFactory.create(botAiChatContextModuleParam));
    // The API holder, shared preferences and schedulers come straight from the app component on
    // each get and are not memoised by this component.
    this.provideApiServiceHolderProvider = new AppApiServiceHolderProvider(appComponentParam);
    this.rxSharedPreferencesProvider = new AppRxSharedPreferencesProvider(appComponentParam);
    // The model needs the cached context, the API holder and the shared preferences, so all three
    // must already be set at this point.
    this.provideModelProvider = DoubleCheck.provider(BotAiChatModule_ProvideModelFactory.create(botAiChatModuleParam, provideCoreContextProvider, provideApiServiceHolderProvider, rxSharedPreferencesProvider));
    this.provideViewProvider = DoubleCheck.provider(BotAiChatModule_ProvideViewFactory.create(botAiChatModuleParam, provideCoreContextProvider, provideModelProvider));
    this.rxSchedulersProvider = new AppRxSchedulersProvider(appComponentParam);
    // The presenter shares the single model and view instances with the fragment, because it is
    // handed the same memoised providers.
    this.providePresenterProvider = DoubleCheck.provider(BotAiChatModule_ProvidePresenterFactory.create(botAiChatModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));
    this.provideDialogProvider = DoubleCheck.provider(BotAiChatContextModule_ProvideDialogFactory.create(botAiChatContextModuleParam));
  }

  @Override
  public void inject(BotAiChatFragment botAiChatFragmentParam) {
    injectBotAiChatFragment(botAiChatFragmentParam);
  }

  /**
   * The view is fetched first, which forces the context and the model to be created. The presenter
   * then reuses those cached instances, and the dialog comes last, independent of the rest.
   */
  private BotAiChatFragment injectBotAiChatFragment(BotAiChatFragment instance) {
    BotAiChatFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    BotAiChatFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    BotAiChatFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  /**
   * Wraps the app component's shared preferences accessor. If the app component returns null,
   * checkNotNullFromComponent throws a NullPointerException rather than injecting null.
   */
  private static final class AppRxSharedPreferencesProvider implements Provider<RxSharedPreferences> {
    private final AppComponent appComponent;

    AppRxSharedPreferencesProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSharedPreferences get() {
      return Preconditions.checkNotNullFromComponent(appComponent.rxSharedPreferences());
    }
  }

  private static final class AppApiServiceHolderProvider implements Provider<APIServiceHolder> {
    private final AppComponent appComponent;

    AppApiServiceHolderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public APIServiceHolder get() {
      return Preconditions.checkNotNullFromComponent(appComponent.provideApiServiceHolder());
    }
  }

  private static final class AppRxSchedulersProvider implements Provider<RxSchedulers> {
    private final AppComponent appComponent;

    AppRxSchedulersProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSchedulers get() {
      return Preconditions.checkNotNullFromComponent(appComponent.rxSchedulers());
    }
  }

  /**
   * Mutable collector for build; setters reject null immediately and overwrite any earlier value.
   */
  public static final class Builder {
    private BotAiChatContextModule botAiChatContextModule;

    private BotAiChatModule botAiChatModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder botAiChatContextModule(BotAiChatContextModule botAiChatContextModuleParam) {
      this.botAiChatContextModule = Preconditions.checkNotNull(botAiChatContextModuleParam);
      return this;
    }

    public Builder botAiChatModule(BotAiChatModule botAiChatModuleParam) {
      this.botAiChatModule = Preconditions.checkNotNull(botAiChatModuleParam);
      return this;
    }

    public Builder appComponent(AppComponent appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    /**
     * Fails with an IllegalStateException when the context module or app component was never set.
     * The bot chat module is optional and defaults to a new instance.
     */
    public BotAiChatComponent build() {
      Preconditions.checkBuilderRequirement(botAiChatContextModule, BotAiChatContextModule.class);
      if(botAiChatModule == null) {this.botAiChatModule = new BotAiChatModule();}
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerBotAiChatComponent(botAiChatContextModule, botAiChatModule, appComponent);
    }
  }
}
