/*
 * Builds and wires the dashboard list objects for one DashboardListFragment. The Builder collects
 * two modules and the AppComponent. initialize then chains providers so that the fragment, model,
 * view, presenter and dialog are each created once per component and then reused. The view and the
 * presenter both receive the same model, and the presenter holds the same view that is injected
 * into the fragment. Preferences, the API holder and schedulers are fetched from the AppComponent
 * on every get, and null is rejected. inject fetches the view, the presenter and the dialog, in
 * that order, and sets them on the fragment.
 */
package com.prilenix.leads.c_main.view.e_dashboard.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.c_main.view.e_dashboard.DashboardListFragment;
import com.prilenix.leads.c_main.view.e_dashboard.DashboardListFragment_MembersInjector;
import com.prilenix.leads.c_main.view.e_dashboard.core.DashboardListModel;
import com.prilenix.leads.c_main.view.e_dashboard.core.DashboardListPresenter;
import com.prilenix.leads.c_main.view.e_dashboard.core.DashboardListView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

@SuppressWarnings("unchecked")
public final class DaggerDashboardListComponent implements DashboardListComponent {
  /**
   * Providers wrapped in DoubleCheck create their value on the first get and return that same
   * instance afterwards; the three AppComponent-backed providers are not wrapped.
   */
  private Provider<DashboardListPresenter> providePresenterProvider;

  private Provider<DashboardListFragment> provideCoreContextProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<APIServiceHolder> provideApiServiceHolderProvider;

  private Provider<DashboardListModel> provideModelProvider;

  private Provider<DashboardListView> provideViewProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<RxDialog> provideDialogProvider;

  private DaggerDashboardListComponent(
      DashboardListContextModule dashboardListContextModuleParam,
      DashboardListModule dashboardListModuleParam,
      AppComponent appComponentParam) {
    // Reached only through Builder.build, which has already checked or defaulted every parameter.
    initialize(dashboardListContextModuleParam, dashboardListModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final DashboardListContextModule dashboardListContextModuleParam,
      final DashboardListModule dashboardListModuleParam, final AppComponent appComponentParam) {
    // Providers are created before the providers that take them as arguments: context and
    // AppComponent sources first, then model, view and presenter. No object is built until a get
    // is called.
    this.provideCoreContextProvider = DoubleCheck.provider(DashboardListContextModule_ProvideCoreContextFactory.create(dashboardListContextModuleParam));
    this.rxSharedPreferencesProvider = new RxSharedPreferencesProvider(appComponentParam);
    this.provideApiServiceHolderProvider = new ApiServiceHolderProvider(appComponentParam);
    // Caching the model is what makes the view and the presenter share one DashboardListModel
    // instead of each getting its own.
    this.provideModelProvider = DoubleCheck.provider(DashboardListModule_ProvideModelFactory.create(dashboardListModuleParam, provideCoreContextProvider, rxSharedPreferencesProvider, provideApiServiceHolderProvider));
    this.provideViewProvider = DoubleCheck.provider(DashboardListModule_ProvideViewFactory.create(dashboardListModuleParam, provideCoreContextProvider, provideModelProvider));
    this.rxSchedulersProvider = new RxSchedulersProvider(appComponentParam);
    // The presenter's view comes from provideViewProvider, so it is the same cached instance that
    // injectMView sets on the fragment.
    this.providePresenterProvider = DoubleCheck.provider(DashboardListModule_ProvidePresenterFactory.create(dashboardListModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));
    // The dialog depends only on the context module and is cached, so calling inject twice on one
    // component gives the same RxDialog.
    this.provideDialogProvider = DoubleCheck.provider(DashboardListContextModule_ProvideDialogFactory.create(dashboardListContextModuleParam));
  }

  @Override
  public void inject(DashboardListFragment fragment) {
    injectDashboardListFragment(fragment);
  }

  private DashboardListFragment injectDashboardListFragment(DashboardListFragment instance) {
    // This first get builds the fragment provider's value and the model; the presenter below then
    // reuses both, and the view as well.
    DashboardListFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    DashboardListFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    DashboardListFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  public static final class Builder {
    private DashboardListContextModule dashboardListContextModule;

    private DashboardListModule dashboardListModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder dashboardListContextModule(
        DashboardListContextModule dashboardListContextModule) {
      this.dashboardListContextModule = Preconditions.checkNotNull(dashboardListContextModule);
      return this;
    }

    public Builder dashboardListModule(DashboardListModule dashboardListModule) {
      this.dashboardListModule = Preconditions.checkNotNull(dashboardListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The context module and the AppComponent must be set or build throws; DashboardListModule
     * takes no constructor arguments, so a default is created when none was given.
     */
    public DashboardListComponent build() {
      Preconditions.checkBuilderRequirement(dashboardListContextModule, DashboardListContextModule.class);
      if (dashboardListModule == null) {
        this.dashboardListModule = new DashboardListModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerDashboardListComponent(dashboardListContextModule, dashboardListModule, appComponent);
    }
  }

  private static class RxSharedPreferencesProvider implements Provider<RxSharedPreferences> {
    private final AppComponent appComponent;

    RxSharedPreferencesProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSharedPreferences get() {
      // Nothing is cached here; each get calls the AppComponent again, and a null result throws
      // NullPointerException with this message.
      return Preconditions.checkNotNull(appComponent.rxSharedPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApiServiceHolderProvider implements Provider<APIServiceHolder> {
    private final AppComponent appComponent;

    ApiServiceHolderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public APIServiceHolder get() {
      return Preconditions.checkNotNull(appComponent.provideApiServiceHolder(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxSchedulersProvider implements Provider<RxSchedulers> {
    private final AppComponent appComponent;

    RxSchedulersProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSchedulers get() {
      return Preconditions.checkNotNull(appComponent.rxSchedulers(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
