/*
 * Wires the sales success screen. The Builder collects a context module, an optional
 * SalesSuccessModule and an AppComponent, and initialize builds a provider graph from them. In
 * that graph the fragment, model, view, presenter and dialog are each created once per component
 * through DoubleCheck, while Api, RxSharedPreferences and RxSchedulers are read from the
 * AppComponent on every request. The model depends on the Api, fragment and preferences, the view
 * on the fragment and model, and the presenter on schedulers, model and view; inject then fills
 * the fragment's three fields from this graph.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.c_success.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.c_success.SalesSuccessFragment;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.c_success.SalesSuccessFragment_MembersInjector;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.c_success.core.SalesSuccessModel;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.c_success.core.SalesSuccessPresenter;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.c_success.core.SalesSuccessView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerSalesSuccessComponent implements SalesSuccessComponent {
  private final DaggerSalesSuccessComponent salesSuccessComponent = this;

  private Provider<SalesSuccessFragment> provideCoreContextProvider;

  private Provider<Api> provideApiServiceProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<SalesSuccessModel> provideModelProvider;

  private Provider<SalesSuccessView> provideViewProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<SalesSuccessPresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  /**
   * Private, so a component can only be made through Builder.build, which has already checked its
   * arguments.
   */
  private DaggerSalesSuccessComponent(SalesSuccessContextModule salesSuccessContextModuleParam,
      SalesSuccessModule salesSuccessModuleParam, AppComponent appComponentParam) {

    initialize(salesSuccessContextModuleParam, salesSuccessModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final SalesSuccessContextModule salesSuccessContextModuleParam, 
      final SalesSuccessModule salesSuccessModuleParam, 
      final AppComponent appComponentParam) {
    // DoubleCheck memoizes: the first get() calls the factory and later calls return that same
    // object, so model, view and presenter all receive one fragment.
    this.provideCoreContextProvider = DoubleCheck.provider(SalesSuccessContextModule_ProvideCoreContextFactory.create(salesSuccessContextModuleParam));
    this.provideApiServiceProvider = new AppComponentApiProvider(appComponentParam);
    this.rxSharedPreferencesProvider = new AppComponentRxSharedPreferencesProvider(appComponentParam);
    // Providers are assigned in dependency order because each factory captures the provider fields
    // as they stand when it is created; moving this line above the Api or preferences assignment
    // would hand it null providers.
    this.provideModelProvider = DoubleCheck.provider(SalesSuccessModule_ProvideModelFactory.create(salesSuccessModuleParam, provideApiServiceProvider, provideCoreContextProvider, rxSharedPreferencesProvider));
    this.provideViewProvider = DoubleCheck.provider(SalesSuccessModule_ProvideViewFactory.create(salesSuccessModuleParam, provideCoreContextProvider, provideModelProvider));
    this.rxSchedulersProvider = new AppComponentRxSchedulersProvider(appComponentParam);
    // The view and presenter factories both take the memoized provideModelProvider, so the
    // presenter works on the same model instance the view was built with.
    this.providePresenterProvider = DoubleCheck.provider(SalesSuccessModule_ProvidePresenterFactory.create(salesSuccessModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));
    this.provideDialogProvider = DoubleCheck.provider(SalesSuccessContextModule_ProvideDialogFactory.create(salesSuccessContextModuleParam));
  }

  @Override
  public void inject(SalesSuccessFragment salesSuccessFragment) {
    injectSalesSuccessFragment(salesSuccessFragment);
  }

  /**
   * Getting the view first builds fragment, model and view; the presenter then reuses those
   * memoized objects rather than making new ones.
   */
  private SalesSuccessFragment injectSalesSuccessFragment(SalesSuccessFragment instance) {
    SalesSuccessFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    SalesSuccessFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    SalesSuccessFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  /**
   * Collects the component's inputs; each setter returns the builder so calls can be chained
   * before build.
   */
  public static final class Builder {
    private SalesSuccessContextModule salesSuccessContextModule;

    private SalesSuccessModule salesSuccessModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder salesSuccessContextModule(
        SalesSuccessContextModule salesSuccessContextModule) {
      // A null argument throws here, at set time, rather than later in build.
      this.salesSuccessContextModule = Preconditions.checkNotNull(salesSuccessContextModule);
      return this;
    }

    public Builder salesSuccessModule(SalesSuccessModule salesSuccessModule) {
      this.salesSuccessModule = Preconditions.checkNotNull(salesSuccessModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The context module and AppComponent are required and build throws if either was never set; a
     * missing SalesSuccessModule is replaced by a new default instance.
     */
    public SalesSuccessComponent build() {
      Preconditions.checkBuilderRequirement(salesSuccessContextModule, SalesSuccessContextModule.class);
      if (salesSuccessModule == null) {
        this.salesSuccessModule = new SalesSuccessModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSalesSuccessComponent(salesSuccessContextModule, salesSuccessModule, appComponent);
    }
  }

  /**
   * Turns an AppComponent accessor into a provider with no caching of its own: each get() calls
   * the accessor again and throws if it returns null; the two classes below follow the same
   * pattern.
   */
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

  private static final class AppComponentApiProvider implements Provider<Api> {
    private final AppComponent appComponent;

    AppComponentApiProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Api get() {
      return Preconditions.checkNotNullFromComponent(appComponent.provideApiService());
    }
  }
}
