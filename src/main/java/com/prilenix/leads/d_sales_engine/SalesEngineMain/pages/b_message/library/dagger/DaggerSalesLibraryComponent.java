/*
 * Builds the object graph for the sales library screen from a SalesLibraryContextModule, a
 * SalesLibraryModule and an AppComponent, then injects a SalesLibraryFragment. initialize wires
 * every provider once. Schedulers, the API holder and shared preferences are read from the
 * AppComponent on each request. The dialog, fragment, model, view and presenter are wrapped in
 * DoubleCheck, so each is created at most once per component. The model is built from the API
 * holder, fragment and preferences. The view is built from the fragment and model, and the
 * presenter from the schedulers, model and view, so the view and the presenter share one model.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.library.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.library.SalesLibraryFragment;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.library.SalesLibraryFragment_MembersInjector;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.library.core.SalesLibraryModel;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.library.core.SalesLibraryPresenter;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.library.core.SalesLibraryView;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerSalesLibraryComponent implements SalesLibraryComponent {
  private Provider<RxDialog> provideDialogProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<APIServiceHolder> provideApiServiceHolderProvider;

  private Provider<SalesLibraryFragment> provideCoreContextProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<SalesLibraryModel> provideModelProvider;

  private Provider<SalesLibraryView> provideViewProvider;

  private Provider<SalesLibraryPresenter> providePresenterProvider;

  /**
   * Private; instances come only from Builder.build, which has already checked the required parts.
   */
  private DaggerSalesLibraryComponent(SalesLibraryContextModule salesLibraryContextModuleParam, SalesLibraryModule salesLibraryModuleParam, AppComponent appComponent) {
    initialize(salesLibraryContextModuleParam, salesLibraryModuleParam, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of assignments matters: each factory receives the provider fields as they are at
   * that moment, so moving a line above a field it reads would hand the factory null.
   */
  private void initialize(final SalesLibraryContextModule salesLibraryContextModuleParam, final SalesLibraryModule salesLibraryModuleParam, final AppComponent appComponent) {
    // The dialog is built lazily on the first get, in injectSalesLibraryFragment, so the fragment
    // must have a context by the time inject runs.
    this.provideDialogProvider = DoubleCheck.provider(SalesLibraryContextModule_ProvideDialogFactory.create(salesLibraryContextModuleParam));
    // These delegates are not cached here; each get asks the AppComponent again and throws
    // NullPointerException if it returns null.
    this.rxSchedulersProvider = new AppComponentRxSchedulersProvider(appComponent);
    this.provideApiServiceHolderProvider = new AppComponentApiServiceHolderProvider(appComponent);
    this.provideCoreContextProvider = DoubleCheck.provider(SalesLibraryContextModule_ProvideCoreContextFactory.create(salesLibraryContextModuleParam));
    this.rxSharedPreferencesProvider = new AppComponentRxSharedPreferencesProvider(appComponent);
    this.provideModelProvider = DoubleCheck.provider(SalesLibraryModule_ProvideModelFactory.create(salesLibraryModuleParam, provideApiServiceHolderProvider, provideCoreContextProvider, rxSharedPreferencesProvider));
    this.provideViewProvider = DoubleCheck.provider(SalesLibraryModule_ProvideViewFactory.create(salesLibraryModuleParam, provideCoreContextProvider, provideModelProvider));
    this.providePresenterProvider = DoubleCheck.provider(SalesLibraryModule_ProvidePresenterFactory.create(salesLibraryModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));
  }

  @Override
  public void inject(SalesLibraryFragment context) {
    // Calling inject again on the same component sets the same dialog, presenter and view
    // instances, since all three are cached.
    injectSalesLibraryFragment(context);
  }

  private SalesLibraryFragment injectSalesLibraryFragment(SalesLibraryFragment instance) {
    SalesLibraryFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    // On first use, getting the presenter creates the model and then the view, so the next line
    // receives the view already built for the presenter.
    SalesLibraryFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    SalesLibraryFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    return instance;
  }

  /**
   * Adapts AppComponent.rxSchedulers() to a Provider, so the presenter factory can ask for
   * schedulers like any other dependency.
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

  private static final class AppComponentApiServiceHolderProvider implements Provider<APIServiceHolder> {
    private final AppComponent appComponent;

    AppComponentApiServiceHolderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public APIServiceHolder get() {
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

  /**
   * Both modules and the AppComponent are set through these methods, and each setter rejects null
   * with a NullPointerException.
   */
  public static final class Builder {
    private SalesLibraryContextModule salesLibraryContextModule;

    private SalesLibraryModule salesLibraryModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder salesLibraryContextModule(SalesLibraryContextModule salesLibraryContextModule) {
      this.salesLibraryContextModule = Preconditions.checkNotNull(salesLibraryContextModule);
      return this;
    }

    public Builder salesLibraryModule(SalesLibraryModule salesLibraryModule) {
      this.salesLibraryModule = Preconditions.checkNotNull(salesLibraryModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The context module and the AppComponent are required, and a missing one throws
     * IllegalStateException; SalesLibraryModule falls back to a new no-argument instance.
     */
    public SalesLibraryComponent build() {
      Preconditions.checkBuilderRequirement(salesLibraryContextModule, SalesLibraryContextModule.class);
      if (salesLibraryModule == null) {
        this.salesLibraryModule = new SalesLibraryModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSalesLibraryComponent(salesLibraryContextModule, salesLibraryModule, appComponent);
    }
  }
}
