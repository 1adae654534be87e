/*
 * Builds and holds the object graph for one sales files-and-links screen. The context module
 * supplies the fragment and a dialog, SalesFilesLinksModule builds the model, view and presenter,
 * and the API holder, shared preferences and schedulers come from the application's AppComponent.
 * initialize wires the providers once, and inject then writes the view, presenter and dialog into
 * a fragment. The fragment, model, view, presenter and dialog providers are wrapped in
 * DoubleCheck, so each of those objects is created at most once per component and then shared. The
 * three AppComponent-backed providers query the AppComponent on every call.
 */
package com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_files_links.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_files_links.SalesFilesLinksFragment;
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_files_links.SalesFilesLinksFragment_MembersInjector;
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_files_links.core.SalesFilesLinksModel;
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_files_links.core.SalesFilesLinksPresenter;
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_files_links.core.SalesFilesLinksView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerSalesFilesLinksComponent implements SalesFilesLinksComponent {
  private final DaggerSalesFilesLinksComponent salesFilesLinksComponent = this;

  /**
   * Memoized provider of the fragment returned by the context module. Both the model and the view
   * receive this fragment as their context.
   */
  private Provider<SalesFilesLinksFragment> provideCoreContextProvider;

  private Provider<APIServiceHolder> provideApiServiceHolderProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<SalesFilesLinksModel> provideModelProvider;

  private Provider<SalesFilesLinksView> provideViewProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<SalesFilesLinksPresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  private DaggerSalesFilesLinksComponent(
      SalesFilesLinksContextModule salesFilesLinksContextModuleParam,
      SalesFilesLinksModule salesFilesLinksModuleParam,
      AppComponent appComponentParam) {

    initialize(salesFilesLinksContextModuleParam, salesFilesLinksModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each factory captures the provider fields as they stand at its create
   * call, so a provider must be assigned before any factory that depends on it: the model before
   * the view, and the view before the presenter. Reversing them would hand a null provider to the
   * factory.
   */
  private void initialize(
      final SalesFilesLinksContextModule salesFilesLinksContextModuleParam,
      final SalesFilesLinksModule salesFilesLinksModuleParam, final AppComponent appComponentParam) {

    this.provideCoreContextProvider = DoubleCheck.provider(SalesFilesLinksContextModule_ProvideCoreContextFactory.create(salesFilesLinksContextModuleParam));
    this.provideApiServiceHolderProvider = new ApiServiceHolderProvider(appComponentParam);
    this.rxSharedPreferencesProvider = new RxSharedPreferencesProvider(appComponentParam);
    this.provideModelProvider = DoubleCheck.provider(SalesFilesLinksModule_ProvideModelFactory.create(
        salesFilesLinksModuleParam, provideApiServiceHolderProvider, provideCoreContextProvider, rxSharedPreferencesProvider));
    // Trace: the first provideViewProvider.get() builds the model, which in turn pulls the
    // fragment, the API holder and the preferences. A later presenter lookup reuses that same
    // model and view instead of building new ones.
    this.provideViewProvider = DoubleCheck.provider(SalesFilesLinksModule_ProvideViewFactory.create(salesFilesLinksModuleParam, provideCoreContextProvider, provideModelProvider));
    this.rxSchedulersProvider = new RxSchedulersProvider(appComponentParam);
    this.providePresenterProvider = DoubleCheck.provider(SalesFilesLinksModule_ProvidePresenterFactory.create(
        salesFilesLinksModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));
    this.provideDialogProvider = DoubleCheck.provider(SalesFilesLinksContextModule_ProvideDialogFactory.create(salesFilesLinksContextModuleParam));
  }

  @Override
  public void inject(SalesFilesLinksFragment fragment) {
    injectSalesFilesLinksFragment(fragment);
  }

  /**
   * Uses the injector's static setters with this component's memoized providers. Repeated injects,
   * into the same fragment or another one, therefore receive the same view, presenter and dialog
   * instances.
   */
  private SalesFilesLinksFragment injectSalesFilesLinksFragment(SalesFilesLinksFragment instance) {
    SalesFilesLinksFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    SalesFilesLinksFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    SalesFilesLinksFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  /**
   * Collects the two modules and the parent component, and each setter rejects null at once.
   */
  public static final class Builder {
    private SalesFilesLinksContextModule salesFilesLinksContextModule;

    private SalesFilesLinksModule salesFilesLinksModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder salesFilesLinksContextModule(
        SalesFilesLinksContextModule salesFilesLinksContextModule) {
      this.salesFilesLinksContextModule = Preconditions.checkNotNull(salesFilesLinksContextModule);
      return this;
    }

    public Builder salesFilesLinksModule(SalesFilesLinksModule salesFilesLinksModule) {
      this.salesFilesLinksModule = Preconditions.checkNotNull(salesFilesLinksModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The context module and the AppComponent are mandatory, and build throws if either is
     * missing. SalesFilesLinksModule is optional and is replaced by a fresh no-argument instance
     * when not set.
     */
    public SalesFilesLinksComponent build() {
      Preconditions.checkBuilderRequirement(salesFilesLinksContextModule, SalesFilesLinksContextModule.class);
      if (salesFilesLinksModule == null) {
        this.salesFilesLinksModule = new SalesFilesLinksModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSalesFilesLinksComponent(salesFilesLinksContextModule, salesFilesLinksModule, appComponent);
    }
  }

  /**
   * Adapts AppComponent.provideApiServiceHolder to a Provider. A null result from the AppComponent
   * becomes an exception instead of being passed on, and the two adapter classes below behave the
   * same way.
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
