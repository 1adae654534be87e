/*
 * Builds the sales-engine screen's object graph and injects it into a SalesEngineMainFragment.
 * Builder collects the context module, the screen module and the app-wide AppComponent, and the
 * private constructor passes them to initialize. initialize chains factory providers so that the
 * fragment, view, dialog, model and presenter are each created at most once per component.
 * Schedulers, API, preferences and API holder are fetched from AppComponent through small adapter
 * providers. inject then pulls the view, presenter and dialog from those providers and stores them
 * on the fragment, so a component must be built before inject is called.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.SalesEngineMainFragment;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.SalesEngineMainFragment_MembersInjector;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.core.SalesEngineMainModel;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.core.SalesEngineMainPresenter;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.core.SalesEngineMainView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerSalesEngineMainComponent implements SalesEngineMainComponent {
  private final DaggerSalesEngineMainComponent salesEngineMainComponent = this;

  // Cached provider of the fragment supplied by the context module; both the view and the model
  // factories read it, so they receive the same fragment instance.
  private Provider<SalesEngineMainFragment> provideCoreContextProvider;

  // Cached, so the view stored on the fragment is the same object handed to the presenter factory.
  private Provider<SalesEngineMainView> provideViewProvider;

  private Provider<RxDialog> provideDialogProvider;

  // This provider and the next three are not cached here; every get() asks AppComponent again.
  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<Api> provideApiServiceProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<APIServiceHolder> provideApiServiceHolderProvider;

  // Cached model built once from the fragment, API, preferences and API holder.
  private Provider<SalesEngineMainModel> provideModelProvider;

  private Provider<SalesEngineMainPresenter> providePresenterProvider;

  // Reached only through Builder.build, which has already checked that the required modules are
  // present.
  private DaggerSalesEngineMainComponent(SalesEngineMainContextModule salesEngineMainContextModuleParam, SalesEngineMainModule salesEngineMainModuleParam, AppComponent appComponentParam) {

    initialize(salesEngineMainContextModuleParam, salesEngineMainModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  // Order matters: each factory captures the provider fields as they are at that moment. Moving a
  // line above the assignment it depends on would capture null and fail with a
  // NullPointerException on the first get().
  private void initialize(final SalesEngineMainContextModule salesEngineMainContextModuleParam, final SalesEngineMainModule salesEngineMainModuleParam, final AppComponent appComponentParam) {
    // DoubleCheck.provider wraps the factory so the first get() creates the value and later calls
    // return the cached one.
    this.provideCoreContextProvider = DoubleCheck.provider(SalesEngineMainContextModule_ProvideCoreContextFactory.create(salesEngineMainContextModuleParam));
    this.provideViewProvider = DoubleCheck.provider(SalesEngineMainModule_ProvideViewFactory.create(salesEngineMainModuleParam, provideCoreContextProvider));
    this.provideDialogProvider = DoubleCheck.provider(SalesEngineMainContextModule_ProvideDialogFactory.create(salesEngineMainContextModuleParam));
    this.rxSchedulersProvider = new RxSchedulersProvider(appComponentParam);
    this.provideApiServiceProvider = new ApiServiceProvider(appComponentParam);
    this.rxSharedPreferencesProvider = new RxSharedPreferencesProvider(appComponentParam);
    this.provideApiServiceHolderProvider = new ApiServiceHolderProvider(appComponentParam);
    this.provideModelProvider = DoubleCheck.provider(SalesEngineMainModule_ProvideModelFactory.create(salesEngineMainModuleParam, provideCoreContextProvider, provideApiServiceProvider, rxSharedPreferencesProvider, provideApiServiceHolderProvider));
    // Assigned last because it depends on both the model and view providers set above.
    this.providePresenterProvider = DoubleCheck.provider(SalesEngineMainModule_ProvidePresenterFactory.create(salesEngineMainModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));
  }

  @Override
  public void inject(SalesEngineMainFragment salesEngineMainFragment) {
    injectSalesEngineMainFragment(salesEngineMainFragment);
  }

  // The presenter's get() triggers model creation, which in turn needs the cached fragment from
  // the context module. Calling inject again reuses the same cached view, presenter and dialog.
  private SalesEngineMainFragment injectSalesEngineMainFragment(SalesEngineMainFragment instance) {
    SalesEngineMainFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    SalesEngineMainFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    SalesEngineMainFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  // Fluent builder; each setter returns the builder so the calls can be chained before build().
  public static final class Builder {
    private SalesEngineMainContextModule salesEngineMainContextModule;

    private SalesEngineMainModule salesEngineMainModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Rejects null immediately with a NullPointerException instead of waiting until build().
     */
    public Builder salesEngineMainContextModule(SalesEngineMainContextModule salesEngineMainContextModule) {
      this.salesEngineMainContextModule = Preconditions.checkNotNull(salesEngineMainContextModule);
      return this;
    }

    /**
     * Optional: when it is never set, build() creates a default SalesEngineMainModule.
     */
    public Builder salesEngineMainModule(SalesEngineMainModule salesEngineMainModule) {
      this.salesEngineMainModule = Preconditions.checkNotNull(salesEngineMainModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if the context module or AppComponent was never set. Each call
     * creates a new component with its own cached instances.
     */
    public SalesEngineMainComponent build() {
      Preconditions.checkBuilderRequirement(salesEngineMainContextModule, SalesEngineMainContextModule.class);
      if (salesEngineMainModule == null) {
        this.salesEngineMainModule = new SalesEngineMainModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSalesEngineMainComponent(salesEngineMainContextModule, salesEngineMainModule, appComponent);
    }
  }

  // Adapts one AppComponent accessor to a Provider so it can be passed into factories.
  private static final class RxSchedulersProvider implements Provider<RxSchedulers> {
    private final AppComponent appComponent;

    RxSchedulersProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSchedulers get() {
      // checkNotNullFromComponent throws a NullPointerException when AppComponent returns null.
      return Preconditions.checkNotNullFromComponent(appComponent.rxSchedulers());
    }
  }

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

  private static final class ApiServiceHolderProvider implements Provider<APIServiceHolder> {
    private final AppComponent appComponent;

    ApiServiceHolderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public APIServiceHolder get() {
      return Preconditions.checkNotNullFromComponent(appComponent.provideApiServiceHolder());
    }
  }
}
