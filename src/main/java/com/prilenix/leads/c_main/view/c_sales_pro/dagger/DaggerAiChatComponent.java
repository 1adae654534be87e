/*
 * Builds the object graph that feeds an AiChatFragment and injects it. The Builder collects a
 * context module, an optional chat module and the app component, and the private constructor wires
 * the providers once. The context object from the context module feeds the model and the view. The
 * model, the view and the app's schedulers then feed the presenter. Context, model, view,
 * presenter and dialog are each wrapped with DoubleCheck, so one component instance hands out a
 * single shared object of each; repeated inject calls on that component reuse the same presenter
 * and view.
 */
package com.prilenix.leads.c_main.view.c_sales_pro.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.c_main.view.c_sales_pro.AiChatFragment;
import com.prilenix.leads.c_main.view.c_sales_pro.AiChatFragment_MembersInjector;
import com.prilenix.leads.c_main.view.c_sales_pro.core.AiChatModel;
import com.prilenix.leads.c_main.view.c_sales_pro.core.AiChatPresenter;
import com.prilenix.leads.c_main.view.c_sales_pro.core.AiChatView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerAiChatComponent implements AiChatComponent {
  /**
   * Every provider field is assigned exactly once in initialize and is only read afterwards, so
   * the fields are not final but never change after construction.
   */
  private Provider<RxDialog> provideDialogProvider;

  private Provider<AiChatFragment> provideCoreContextProvider;

  private Provider<APIServiceHolder> provideApiServiceHolderProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<AiChatModel> provideModelProvider;

  private Provider<AiChatView> provideViewProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<AiChatPresenter> providePresenterProvider;

  private final DaggerAiChatComponent aiChatComponent = this;

  /**
   * Reached only through Builder.build, which has already rejected a missing context module or app
   * component, so initialize never receives null for them.
   */
  private DaggerAiChatComponent(AiChatContextModule aiChatContextModuleParam,
      AiChatModule aiChatModuleParam, AppComponent appComponentParam) {

    initialize(aiChatContextModuleParam, aiChatModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Statement order matters because each factory is created with the current value of the provider
   * fields it needs. Moving the view line above the model line, for example, would pass a null
   * model provider into the view factory.
   */
  private void initialize(final AiChatContextModule aiChatContextModuleParam, final AiChatModule aiChatModuleParam, final AppComponent appComponentParam) {
    this.provideCoreContextProvider = DoubleCheck.provider(AiChatContextModule_ProvideCoreContextFactory.create(aiChatContextModuleParam));
    // This wrapper is not cached here, so every get asks the app component again; since the model
    // is cached, that normally happens once per component.
    this.provideApiServiceHolderProvider = new AppApiServiceHolderProvider(appComponentParam);
    this.rxSharedPreferencesProvider = new AppRxSharedPreferencesProvider(appComponentParam);
    this.provideModelProvider = DoubleCheck.provider(AiChatModule_ProvideModelFactory.create(aiChatModuleParam, provideCoreContextProvider, provideApiServiceHolderProvider, rxSharedPreferencesProvider));
    this.provideViewProvider = DoubleCheck.provider(AiChatModule_ProvideViewFactory.create(aiChatModuleParam, provideCoreContextProvider, provideModelProvider));
    this.rxSchedulersProvider = new AppRxSchedulersProvider(appComponentParam);
    // The presenter receives the same cached model and view providers that the fragment's view
    // injection uses, so the presenter and the fragment talk to one view instance.
    this.providePresenterProvider = DoubleCheck.provider(AiChatModule_ProvidePresenterFactory.create(aiChatModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));
    // The dialog depends only on the context module and is independent of the model, view and
    // presenter chain.
    this.provideDialogProvider = DoubleCheck.provider(AiChatContextModule_ProvideDialogFactory.create(aiChatContextModuleParam));
  }

  @Override
  public void inject(AiChatFragment aiChatFragmentParam) {
    injectAiChatFragment(aiChatFragmentParam);
  }

  /**
   * The view is requested first, which creates the context and the model. The presenter request
   * then reuses both cached objects instead of building new ones.
   */
  private AiChatFragment injectAiChatFragment(AiChatFragment instance) {
    AiChatFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    AiChatFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    AiChatFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  /**
   * Adapts one accessor of the app component to the Provider interface; checkNotNullFromComponent
   * throws a NullPointerException if that accessor returns null.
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
   * Each setter rejects null at once with a NullPointerException; calling a setter twice keeps the
   * last module.
   */
  public static final class Builder {
    private AiChatContextModule aiChatContextModule;

    private AiChatModule aiChatModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder aiChatContextModule(AiChatContextModule aiChatContextModuleParam) {
      this.aiChatContextModule = Preconditions.checkNotNull(aiChatContextModuleParam);
      return this;
    }

    public Builder aiChatModule(AiChatModule aiChatModuleParam) {
      this.aiChatModule = Preconditions.checkNotNull(aiChatModuleParam);
      return this;
    }

    public Builder appComponent(AppComponent appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    /**
     * A missing context module or app component raises an IllegalStateException, while a missing
     * chat module is replaced by a fresh default one. Each build call creates a separate component
     * with its own cached objects, even when it reuses this builder's modules.
     */
    public AiChatComponent build() {
      Preconditions.checkBuilderRequirement(aiChatContextModule, AiChatContextModule.class);
      if(aiChatModule == null) {this.aiChatModule = new AiChatModule();}
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerAiChatComponent(aiChatContextModule, aiChatModule, appComponent);
    }
  }
}
