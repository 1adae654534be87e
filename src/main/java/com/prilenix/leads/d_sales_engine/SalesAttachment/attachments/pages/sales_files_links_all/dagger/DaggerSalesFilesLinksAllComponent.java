/*
 * Wires together the objects of the sales files page. A Builder takes the context module, an
 * optional page module and the application component. The component then builds a chain of
 * providers and uses it to fill a fragment's view, presenter and dialog fields. The fragment from
 * the context module feeds the model, along with the API service holder and shared preferences
 * from the application component; the fragment and model feed the view; schedulers, model and view
 * feed the presenter. Every page-level provider is wrapped in DoubleCheck, so one component hands
 * out a single model, view, presenter and dialog however often inject runs.
 */
package com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_files_links_all.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_files_links_all.SalesFilesLinksAllFragment;
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_files_links_all.SalesFilesLinksAllFragment_MembersInjector;
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_files_links_all.core.SalesFilesLinksAllModel;
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_files_links_all.core.SalesFilesLinksAllPresenter;
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_files_links_all.core.SalesFilesLinksAllView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerSalesFilesLinksAllComponent implements SalesFilesLinksAllComponent {
  private final DaggerSalesFilesLinksAllComponent salesFilesLinksAllComponent = this;

  /**
   * Holds the fragment supplied by the context module; it is cached, so the model and the view
   * receive the same instance.
   */
  private Provider<SalesFilesLinksAllFragment> provideCoreContextProvider;

  /**
   * Not cached: each get asks the application component again, though here it is reached only when
   * the cached model is first created.
   */
  private Provider<APIServiceHolder> provideApiServiceHolderProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<SalesFilesLinksAllModel> provideModelProvider;

  private Provider<SalesFilesLinksAllView> provideViewProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<SalesFilesLinksAllPresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  private DaggerSalesFilesLinksAllComponent(SalesFilesLinksAllContextModule salesFilesLinksAllContextModuleParam,
      SalesFilesLinksAllModule salesFilesLinksAllModuleParam, AppComponent appComponentParam) {

    initialize(salesFilesLinksAllContextModuleParam, salesFilesLinksAllModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final SalesFilesLinksAllContextModule salesFilesLinksAllContextModuleParam,
      final SalesFilesLinksAllModule salesFilesLinksAllModuleParam, AppComponent appComponentParam) {
    // Order matters: each factory keeps the provider references it is given when created, so a
    // field must be assigned before a later line passes it in. Creating the view factory before
    // the model line would hand it a null model provider.
    this.provideCoreContextProvider = DoubleCheck.provider(SalesFilesLinksAllContextModule_ProvideCoreContextFactory.create(salesFilesLinksAllContextModuleParam));
    this.provideApiServiceHolderProvider = new ApiServiceHolderProvider(appComponentParam);
    this.rxSharedPreferencesProvider = new RxSharedPreferencesProvider(appComponentParam);
    this.provideModelProvider = DoubleCheck.provider(SalesFilesLinksAllModule_ProvideModelFactory.create(salesFilesLinksAllModuleParam, provideApiServiceHolderProvider, provideCoreContextProvider, rxSharedPreferencesProvider));
    // The view and the presenter both read provideModelProvider, so they share one model instance.
    this.provideViewProvider = DoubleCheck.provider(SalesFilesLinksAllModule_ProvideViewFactory.create(salesFilesLinksAllModuleParam, provideCoreContextProvider, provideModelProvider));
    this.rxSchedulersProvider = new RxSchedulersProvider(appComponentParam);
    this.providePresenterProvider = DoubleCheck.provider(SalesFilesLinksAllModule_ProvidePresenterFactory.create(salesFilesLinksAllModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));
    // The dialog depends only on the context module and sits outside the model, view and presenter
    // chain.
    this.provideDialogProvider = DoubleCheck.provider(SalesFilesLinksAllContextModule_ProvideDialogFactory.create(salesFilesLinksAllContextModuleParam));

  }

  @Override
  public void inject(SalesFilesLinksAllFragment fragment) {
    injectSalesFilesLinksAllFragment(fragment);
  }

  private SalesFilesLinksAllFragment injectSalesFilesLinksAllFragment(
      SalesFilesLinksAllFragment instance) {
    // The presenter is built from the cached view, so the fragment's mView is the same view the
    // presenter was given.
    SalesFilesLinksAllFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    SalesFilesLinksAllFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    SalesFilesLinksAllFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  public static final class Builder {
    private SalesFilesLinksAllContextModule salesFilesLinksAllContextModule;

    private SalesFilesLinksAllModule salesFilesLinksAllModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder salesFilesLinksAllContextModule(
        SalesFilesLinksAllContextModule salesFilesLinksAllContextModuleParam) {
      // Each setter rejects null immediately, not at build time.
      this.salesFilesLinksAllContextModule = Preconditions.checkNotNull(salesFilesLinksAllContextModuleParam);
      return this;
    }

    public Builder salesFilesLinksAllModule(SalesFilesLinksAllModule salesFilesLinksAllModuleParam) {
      this.salesFilesLinksAllModule = Preconditions.checkNotNull(salesFilesLinksAllModuleParam);
      return this;
    }

    public Builder appComponent(AppComponent appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    public SalesFilesLinksAllComponent build() {
      Preconditions.checkBuilderRequirement(salesFilesLinksAllContextModule, SalesFilesLinksAllContextModule.class);
      // The page module is optional and falls back to an instance made by its no-argument
      // constructor. The context module and the application component are required, and build
      // throws if either is missing.
      if (salesFilesLinksAllModule == null) {
        this.salesFilesLinksAllModule = new SalesFilesLinksAllModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSalesFilesLinksAllComponent(salesFilesLinksAllContextModule, salesFilesLinksAllModule, appComponent);
    }
  }

  /**
   * Adapts the application component's API service holder accessor to a Provider and throws if the
   * component returns null.
   */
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

  /**
   * The same adapter for the reactive shared preferences accessor.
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

  /**
   * The same adapter for the schedulers accessor, which only the presenter factory uses.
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
}
