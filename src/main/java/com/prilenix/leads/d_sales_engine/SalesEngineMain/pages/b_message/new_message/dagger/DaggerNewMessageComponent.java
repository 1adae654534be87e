/*
 * Builds the dependency graph for the new-message screen and injects it into a NewMessageFragment.
 * The Builder collects a context module, an optional NewMessageModule and the AppComponent.
 * initialize then wires the API, shared preferences and schedulers taken from the AppComponent
 * into memoized providers for the fragment context, model, view, presenter and dialog. inject
 * fills the fragment's three fields from those providers, so each object is built on first request
 * and reused for the life of the component.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.new_message.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.new_message.NewMessageFragment;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.new_message.NewMessageFragment_MembersInjector;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.new_message.core.NewMessageModel;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.new_message.core.NewMessagePresenter;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.new_message.core.NewMessageView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerNewMessageComponent implements NewMessageComponent {
  private final DaggerNewMessageComponent newMessageComponent = this;

  /**
   * Wrapped in DoubleCheck in initialize, so at most one fragment, model, view, presenter and
   * dialog exist per component. The AppComponent-backed providers are not wrapped and ask the
   * AppComponent on every get().
   */
  private Provider<NewMessageFragment> provideCoreContextProvider;

  private Provider<RxDialog> provideDialogProvider;

  private Provider<Api> provideApiServiceProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<NewMessageModel> provideModelProvider;

  private Provider<NewMessageView> provideViewProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<NewMessagePresenter> providePresenterProvider;

  private DaggerNewMessageComponent(NewMessageContextModule newMessageContextModuleParam,
      NewMessageModule newMessageModuleParam, AppComponent appComponentParam) {

    initialize(newMessageContextModuleParam, newMessageModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are created before anything that depends on them. The model needs the API, context
   * and preferences providers, the view needs context and model, and the presenter needs
   * schedulers, model and view. Reordering so that a factory is created while one of these fields
   * is still unset would hand it null.
   */
  private void initialize(final NewMessageContextModule newMessageContextModuleParam,
      final NewMessageModule newMessageModuleParam, final AppComponent appComponentParam) {
    this.provideCoreContextProvider = DoubleCheck.provider(NewMessageContextModule_ProvideCoreContextFactory.create(newMessageContextModuleParam));
    this.provideApiServiceProvider = new com_prilenix_leads__base_leadsy_application_builder_AppComponent_provideApiService(appComponentParam);
    this.rxSharedPreferencesProvider = new com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSharedPreferences(appComponentParam);
    this.provideModelProvider = DoubleCheck.provider(NewMessageModule_ProvideModelFactory.create(newMessageModuleParam, provideApiServiceProvider, provideCoreContextProvider, rxSharedPreferencesProvider));
    this.provideViewProvider = DoubleCheck.provider(NewMessageModule_ProvideViewFactory.create(newMessageModuleParam, provideCoreContextProvider, provideModelProvider));
    this.rxSchedulersProvider = new com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSchedulers(appComponentParam);
    // The presenter shares the memoized model and view providers, so it receives the very same
    // model and view objects that the fragment's mView gets.
    this.providePresenterProvider = DoubleCheck.provider(NewMessageModule_ProvidePresenterFactory.create(newMessageModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));
    this.provideDialogProvider = DoubleCheck.provider(NewMessageContextModule_ProvideDialogFactory.create(newMessageContextModuleParam));
  }

  @Override
  public void inject(NewMessageFragment newMessageFragment) {
    injectNewMessageFragment(newMessageFragment);
  }

  /**
   * Trace: the first provideViewProvider.get() asks the context module for the fragment, builds
   * the model from API, fragment and preferences, then builds the view.
   * providePresenterProvider.get() reuses the cached model and view and only adds schedulers. The
   * dialog comes last, from the context module.
   */
  private NewMessageFragment injectNewMessageFragment(NewMessageFragment instance) {
    NewMessageFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    NewMessageFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    NewMessageFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  public static final class Builder {
    private NewMessageContextModule newMessageContextModule;

    private NewMessageModule newMessageModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder newMessageContextModule(NewMessageContextModule newMessageContextModule) {
      // Null arguments are rejected at once rather than at build time.
      this.newMessageContextModule = Preconditions.checkNotNull(newMessageContextModule);
      return this;
    }

    public Builder newMessageModule(NewMessageModule newMessageModule) {
      this.newMessageModule = Preconditions.checkNotNull(newMessageModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The context module and AppComponent must have been set or build throws. A missing
     * NewMessageModule is replaced with a fresh default instance.
     */
    public NewMessageComponent build() {
      Preconditions.checkBuilderRequirement(newMessageContextModule, NewMessageContextModule.class);
      if (newMessageModule == null) {
        this.newMessageModule = new NewMessageModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerNewMessageComponent(newMessageContextModule, newMessageModule, appComponent);
    }
  }

  private static final class com_prilenix_leads__base_leadsy_application_builder_AppComponent_provideApiService implements Provider<Api> {
    private final AppComponent appComponent;

    com_prilenix_leads__base_leadsy_application_builder_AppComponent_provideApiService(
        AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Api get() {
      // Adapts an AppComponent method to a Provider. A null result from the AppComponent raises an
      // error instead of being injected.
      return Preconditions.checkNotNullFromComponent(appComponent.provideApiService());
    }
  }

  private static final class com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSharedPreferences implements Provider<RxSharedPreferences> {
    private final AppComponent appComponent;

    com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSharedPreferences(
        AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSharedPreferences get() {
      return Preconditions.checkNotNullFromComponent(appComponent.rxSharedPreferences());
    }
  }

  private static final class com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSchedulers implements Provider<RxSchedulers> {
    private final AppComponent appComponent;

    com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSchedulers(
        AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSchedulers get() {
      return Preconditions.checkNotNullFromComponent(appComponent.rxSchedulers());
    }
  }
}
