/*
 * Builds the object graph for the sales websites screen and injects it into SalesWebsitesFragment.
 * The Builder collects a context module, an optional feature module and the app component.
 * initialize then wires providers in dependency order: the fragment and app-wide services feed the
 * model; the fragment and model feed the view; schedulers, model and view feed the presenter.
 * Providers backed by a module are wrapped in DoubleCheck, so each object is made once per
 * component and shared. Values from the app component are fetched again on every request.
 */
package com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_websites.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_websites.SalesWebsitesFragment;
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_websites.SalesWebsitesFragment_MembersInjector;
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_websites.core.SalesWebsitesModel;
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_websites.core.SalesWebsitesPresenter;
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_websites.core.SalesWebsitesView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerSalesWebsitesComponent implements SalesWebsitesComponent {
  /**
   * The fragment from the context module is also passed as the context argument to the model and
   * view factories.
   */
  private Provider<SalesWebsitesFragment> provideCoreContextProvider;

  private Provider<APIServiceHolder> provideApiServiceHolderProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<SalesWebsitesModel> provideModelProvider;

  private Provider<SalesWebsitesView> provideViewProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<SalesWebsitesPresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  private final DaggerSalesWebsitesComponent salesWebsitesComponent = this;

  private DaggerSalesWebsitesComponent(SalesWebsitesContextModule salesWebsitesContextModuleParam,
      SalesWebsitesModule salesWebsitesModuleParam, AppComponent appComponentParam) {

    initialize(salesWebsitesContextModuleParam, salesWebsitesModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final SalesWebsitesContextModule salesWebsitesContextModuleParam,
      final SalesWebsitesModule salesWebsitesModuleParam, final AppComponent appComponentParam) {
    // DoubleCheck caches the first result, so the model and the view receive the same fragment
    // instance.
    this.provideCoreContextProvider = DoubleCheck.provider(SalesWebsitesContextModule_ProvideCoreContextFactory.create(salesWebsitesContextModuleParam));

    // These app-component providers do not cache. They call the app component on every get() and
    // throw if it returns null.
    this.provideApiServiceHolderProvider = new AppComponentApiServiceHolderProvider(appComponentParam);

    this.rxSharedPreferencesProvider = new AppComponentRxSharedPreferencesProvider(appComponentParam);

    // This has to come after its three inputs, because create() stores the provider references as
    // they are at this moment. The view and presenter factories then take this cached provider, so
    // both share one model.
    this.provideModelProvider = DoubleCheck.provider(SalesWebsitesModule_ProvideModelFactory.create(salesWebsitesModuleParam, provideApiServiceHolderProvider, provideCoreContextProvider, rxSharedPreferencesProvider));

    // The view is built from the same cached fragment and model, so it must be set before the
    // presenter, which takes this provider.
    this.provideViewProvider = DoubleCheck.provider(SalesWebsitesModule_ProvideViewFactory.create(salesWebsitesModuleParam, provideCoreContextProvider, provideModelProvider));

    this.rxSchedulersProvider = new AppComponentRxSchedulersProvider(appComponentParam);

    // The presenter receives the same cached model and view that injectSalesWebsitesFragment later
    // writes into the fragment.
    this.providePresenterProvider = DoubleCheck.provider(SalesWebsitesModule_ProvidePresenterFactory.create(salesWebsitesModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));

    this.provideDialogProvider = DoubleCheck.provider(SalesWebsitesContextModule_ProvideDialogFactory.create(salesWebsitesContextModuleParam));

  }

  @Override
  public void inject(SalesWebsitesFragment salesWebsitesFragment) {
    injectSalesWebsitesFragment(salesWebsitesFragment);
  }

  /**
   * Each cached provider's get() result is written into the fragment. Because of DoubleCheck,
   * injecting twice through the same component hands over the same view, presenter and dialog.
   */
  private SalesWebsitesFragment injectSalesWebsitesFragment(
      SalesWebsitesFragment salesWebsitesFragment) {
    SalesWebsitesFragment_MembersInjector.injectMView(salesWebsitesFragment, provideViewProvider.get());
    SalesWebsitesFragment_MembersInjector.injectMPresenter(salesWebsitesFragment, providePresenterProvider.get());
    SalesWebsitesFragment_MembersInjector.injectMDialog(salesWebsitesFragment, provideDialogProvider.get());
    return salesWebsitesFragment;
  }

  private static final class AppComponentApiServiceHolderProvider implements Provider<APIServiceHolder> {
    private final AppComponent appComponent;

    AppComponentApiServiceHolderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public APIServiceHolder get() {
      // checkNotNullFromComponent throws if the app component returns null, so a missing app-level
      // value fails when it is first requested.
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
    private SalesWebsitesContextModule salesWebsitesContextModule;

    private SalesWebsitesModule salesWebsitesModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder salesWebsitesContextModule(SalesWebsitesContextModule salesWebsitesContextModule) {
      // Null arguments are rejected at once, in this setter and in the two that follow.
      this.salesWebsitesContextModule = Preconditions.checkNotNull(salesWebsitesContextModule);
      return this;
    }

    public Builder salesWebsitesModule(SalesWebsitesModule salesWebsitesModule) {
      this.salesWebsitesModule = Preconditions.checkNotNull(salesWebsitesModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * build() throws if the context module or the app component was not set. A missing feature
     * module is replaced by a default instance.
     */
    public SalesWebsitesComponent build() {
      Preconditions.checkBuilderRequirement(salesWebsitesContextModule, SalesWebsitesContextModule.class);
      if (salesWebsitesModule == null) {
        this.salesWebsitesModule = new SalesWebsitesModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSalesWebsitesComponent(salesWebsitesContextModule, salesWebsitesModule, appComponent);
    }
  }
}
