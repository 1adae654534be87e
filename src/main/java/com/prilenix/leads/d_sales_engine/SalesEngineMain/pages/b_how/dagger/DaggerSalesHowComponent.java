/*
 * Wires together the model, view, presenter and dialog for a SalesHowFragment and injects them
 * into it. The Builder collects a context module, an optional SalesHowModule (a new one is made
 * when none is set) and an AppComponent. initialize then chains providers: the fragment from the
 * context module feeds the model, the model feeds the view, and the schedulers, model and view
 * feed the presenter. Providers wrapped in DoubleCheck create their value once per component and
 * then return that same instance. The Api, preferences and schedulers are fetched from the
 * AppComponent on every get.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_how.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_how.SalesHowFragment;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_how.SalesHowFragment_MembersInjector;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_how.core.SalesHowModel;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_how.core.SalesHowPresenter;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_how.core.SalesHowView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerSalesHowComponent implements SalesHowComponent {
  /**
   * This cached fragment is shared by the model and view factories.
   */
  private Provider<SalesHowFragment> provideCoreContextProvider;

  private Provider<Api> provideApiServiceProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<SalesHowModel> provideModelProvider;

  private Provider<SalesHowView> provideViewProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<SalesHowPresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  private DaggerSalesHowComponent(SalesHowContextModule salesHowContextModuleParam,
      SalesHowModule salesHowModuleParam, AppComponent appComponentParam) {

    initialize(salesHowContextModuleParam, salesHowModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final SalesHowContextModule salesHowContextModuleParam,
      final SalesHowModule salesHowModuleParam, final AppComponent appComponentParam) {
    // Order matters: each provider is assigned before any factory that takes it. Moving a line up
    // would hand a still-null field to a factory; for example, the model factory needs the API,
    // fragment and preferences providers to exist already.
    this.provideCoreContextProvider = DoubleCheck.provider(SalesHowContextModule_ProvideCoreContextFactory.create(salesHowContextModuleParam));
    this.provideApiServiceProvider = new ApiServiceProvider(appComponentParam);
    this.rxSharedPreferencesProvider = new RxSharedPreferencesProvider(appComponentParam);
    // Because the model is cached, the view and the presenter both receive the same model object.
    this.provideModelProvider = DoubleCheck.provider(SalesHowModule_ProvideModelFactory.create(salesHowModuleParam, provideApiServiceProvider, provideCoreContextProvider, rxSharedPreferencesProvider));
    this.provideViewProvider = DoubleCheck.provider(SalesHowModule_ProvideViewFactory.create(salesHowModuleParam, provideCoreContextProvider, provideModelProvider));
    this.rxSchedulersProvider = new RxSchedulersProvider(appComponentParam);
    this.providePresenterProvider = DoubleCheck.provider(SalesHowModule_ProvidePresenterFactory.create(salesHowModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));
    this.provideDialogProvider = DoubleCheck.provider(SalesHowContextModule_ProvideDialogFactory.create(salesHowContextModuleParam));
  }

  @Override
  public void inject(SalesHowFragment fragment) {
    injectSalesHowFragment(fragment);
  }

  private SalesHowFragment injectSalesHowFragment(SalesHowFragment instance) {
    // Every get here goes to a cached provider, so repeated injections from one component reuse
    // the same view, presenter and dialog.
    SalesHowFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    SalesHowFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    SalesHowFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  /**
   * The setters reject null at once, so a missing module can only show up in build, as a value
   * never set.
   */
  public static final class Builder {
    private SalesHowContextModule salesHowContextModule;

    private SalesHowModule salesHowModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder salesHowContextModule(SalesHowContextModule salesHowContextModule) {
      this.salesHowContextModule = Preconditions.checkNotNull(salesHowContextModule);
      return this;
    }

    public Builder salesHowModule(SalesHowModule salesHowModule) {
      this.salesHowModule = Preconditions.checkNotNull(salesHowModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The context module and AppComponent are required, and build throws if either was not set.
     * SalesHowModule falls back to its no-argument constructor.
     */
    public SalesHowComponent build() {
      Preconditions.checkBuilderRequirement(salesHowContextModule, SalesHowContextModule.class);
      if (salesHowModule == null) {
        this.salesHowModule = new SalesHowModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSalesHowComponent(salesHowContextModule, salesHowModule, appComponent);
    }
  }

  /**
   * Adapts the AppComponent to a Provider without caching. Each get calls provideApiService again
   * and throws if it returns null.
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

  /**
   * Like ApiServiceProvider, this asks the AppComponent on each get and rejects a null result.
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
   * This is also uncached, so each model creation fetches the preferences from the AppComponent
   * afresh.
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
