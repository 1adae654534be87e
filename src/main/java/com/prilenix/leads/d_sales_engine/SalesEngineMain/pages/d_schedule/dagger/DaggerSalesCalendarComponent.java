/*
 * Builds and holds the object graph for the sales calendar screen and injects it into a
 * SalesCalendarFragment. The Builder collects the two screen modules and the app-wide
 * AppComponent, initialize wires the providers in dependency order, and inject pulls the view,
 * presenter and dialog into the fragment. The fragment, model, view, presenter and dialog
 * providers are wrapped in DoubleCheck, so each object is created once per component and then
 * reused. As a result, the view and model handed to the presenter are the same objects the
 * fragment receives. The API holder, shared preferences and schedulers are requested from
 * AppComponent on each get.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.d_schedule.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.d_schedule.SalesCalendarFragment;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.d_schedule.SalesCalendarFragment_MembersInjector;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.d_schedule.core.SalesCalendarModel;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.d_schedule.core.SalesCalendarPresenter;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.d_schedule.core.SalesCalendarView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerSalesCalendarComponent implements SalesCalendarComponent {
  private final DaggerSalesCalendarComponent salesCalendarComponent = this;

  private Provider<SalesCalendarFragment> provideCoreContextProvider;

  private Provider<APIServiceHolder> provideApiServiceHolderProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<SalesCalendarModel> provideModelProvider;

  private Provider<SalesCalendarView> provideViewProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<SalesCalendarPresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  private DaggerSalesCalendarComponent(SalesCalendarContextModule salesCalendarContextModuleParam,
      SalesCalendarModule salesCalendarModuleParam, AppComponent appComponentParam) {

    initialize(salesCalendarContextModuleParam, salesCalendarModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each create call captures the provider fields as they are at that moment.
   * A provider must therefore be assigned before any factory that depends on it. Moving the view
   * line above the model line, for example, would hand the view factory a null model provider,
   * which fails on first use.
   */
  private void initialize(final SalesCalendarContextModule salesCalendarContextModuleParam,
      final SalesCalendarModule salesCalendarModuleParam,
      final AppComponent appComponentParam) {
    // The fragment comes from the context module and is cached, so the model and view factories
    // both receive the same instance.
    this.provideCoreContextProvider = DoubleCheck.provider(SalesCalendarContextModule_ProvideCoreContextFactory.create(salesCalendarContextModuleParam));
    // These AppComponent wrappers are not cached; every get asks AppComponent again.
    this.provideApiServiceHolderProvider = new AppComponentApiServiceHolderProvider(appComponentParam);
    this.rxSharedPreferencesProvider = new AppComponentRxSharedPreferencesProvider(appComponentParam);
    this.provideModelProvider = DoubleCheck.provider(SalesCalendarModule_ProvideModelFactory.create(salesCalendarModuleParam, provideApiServiceHolderProvider, provideCoreContextProvider, rxSharedPreferencesProvider));
    this.provideViewProvider = DoubleCheck.provider(SalesCalendarModule_ProvideViewFactory.create(salesCalendarModuleParam, provideCoreContextProvider, provideModelProvider));
    this.rxSchedulersProvider = new AppComponentRxSchedulersProvider(appComponentParam);
    this.providePresenterProvider = DoubleCheck.provider(SalesCalendarModule_ProvidePresenterFactory.create(salesCalendarModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));
    this.provideDialogProvider = DoubleCheck.provider(SalesCalendarContextModule_ProvideDialogFactory.create(salesCalendarContextModuleParam));
  }

  @Override
  public void inject(SalesCalendarFragment target) {
    injectSalesCalendarFragment(target);
  }

  private SalesCalendarFragment injectSalesCalendarFragment(SalesCalendarFragment instance) {
    // The view is fetched before the presenter, but both providers are cached. The presenter
    // factory therefore reads the same view instance whichever is requested first.
    SalesCalendarFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    SalesCalendarFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    SalesCalendarFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  private static final class AppComponentApiServiceHolderProvider implements Provider<APIServiceHolder> {
    private final AppComponent appComponent;

    AppComponentApiServiceHolderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public APIServiceHolder get() {
      // checkNotNullFromComponent throws a NullPointerException if AppComponent returns null, so a
      // missing app-level dependency fails at this call.
      return Preconditions.checkNotNullFromComponent(appComponent.provideApiServiceHolder());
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

  public static final class Builder {
    private SalesCalendarContextModule salesCalendarContextModule;

    private SalesCalendarModule salesCalendarModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder salesCalendarContextModule(SalesCalendarContextModule salesCalendarContextModule) {
      // Each setter rejects null immediately with a NullPointerException.
      this.salesCalendarContextModule = Preconditions.checkNotNull(salesCalendarContextModule);
      return this;
    }

    public Builder salesCalendarModule(SalesCalendarModule salesCalendarModule) {
      this.salesCalendarModule = Preconditions.checkNotNull(salesCalendarModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public SalesCalendarComponent build() {
      // The context module and AppComponent are mandatory, and build throws IllegalStateException
      // if either was never set. A missing SalesCalendarModule is replaced by a new default
      // instance instead.
      Preconditions.checkBuilderRequirement(salesCalendarContextModule, SalesCalendarContextModule.class);
      if (salesCalendarModule == null) {
        this.salesCalendarModule = new SalesCalendarModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSalesCalendarComponent(salesCalendarContextModule, salesCalendarModule, appComponent);
    }
  }
}
