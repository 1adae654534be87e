/*
 * Builds the object graph for the sales plan screen from two modules and a parent AppComponent,
 * then fills a SalesPlanFragment's view, presenter and dialog fields. initialize wires providers
 * in dependency order: the fragment context first, then the model from context and shared
 * preferences, the view from context and model, and the presenter from schedulers, model and view.
 * Every module-backed provider is wrapped in DoubleCheck, so each of those objects is built once
 * per component and shared; for example, the presenter gets the same view that is injected into
 * the fragment. Instances come only from the Builder.
 */
package com.prilenix.leads.d_contact_editor.view.salesPlan.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads.d_contact_editor.view.salesPlan.SalesPlanFragment;
import com.prilenix.leads.d_contact_editor.view.salesPlan.SalesPlanFragment_MembersInjector;
import com.prilenix.leads.d_contact_editor.view.salesPlan.core.SalesPlanModel;
import com.prilenix.leads.d_contact_editor.view.salesPlan.core.SalesPlanPresenter;
import com.prilenix.leads.d_contact_editor.view.salesPlan.core.SalesPlanView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerSalesPlanComponent implements SalesPlanComponent {
  private Provider<SalesPlanFragment> provideCoreContextProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<SalesPlanModel> provideModelProvider;

  private Provider<SalesPlanView> provideViewProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<SalesPlanPresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  private DaggerSalesPlanComponent(SalesPlanContextModule salesPlanContextModuleParam,
      SalesPlanModule salesPlanModuleParam, AppComponent appComponentParam) {

    initialize(salesPlanContextModuleParam, salesPlanModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final SalesPlanContextModule salesPlanContextModuleParam,
      final SalesPlanModule salesPlanModuleParam, final AppComponent appComponentParam) {

    // DoubleCheck memoizes: the first get calls the factory and later calls return that same
    // instance. This is what makes the context, model, view, presenter and dialog single per
    // component.
    this.provideCoreContextProvider = DoubleCheck.provider(SalesPlanContextModule_ProvideCoreContextFactory.create(salesPlanContextModuleParam));

    // Not cached here. Each get asks the app component again, so whether preferences are shared is
    // decided by that component.
    this.rxSharedPreferencesProvider = new AppComponentRxSharedPreferences(appComponentParam);

    // Assignment order matters because each factory captures the provider fields as they stand at
    // this point. Creating the model factory before provideCoreContextProvider is set would pass
    // it null.
    this.provideModelProvider = DoubleCheck.provider(SalesPlanModule_ProvideModelFactory.create(salesPlanModuleParam, provideCoreContextProvider, rxSharedPreferencesProvider));

    this.provideViewProvider = DoubleCheck.provider(SalesPlanModule_ProvideViewFactory.create(salesPlanModuleParam, provideCoreContextProvider, provideModelProvider));

    this.rxSchedulersProvider = new AppComponentRxSchedulers(appComponentParam);

    // The presenter receives provideViewProvider, the same cached provider used for injection, so
    // the presenter and the fragment see one SalesPlanView.
    this.providePresenterProvider = DoubleCheck.provider(SalesPlanModule_ProvidePresenterFactory.create(salesPlanModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));

    this.provideDialogProvider = DoubleCheck.provider(SalesPlanContextModule_ProvideDialogFactory.create(salesPlanContextModuleParam));
  }

  @Override
  public void inject(SalesPlanFragment fragment) {
    injectSalesPlanFragment(fragment);
  }

  /**
   * The view is fetched first, which also builds the fragment context and the model. The
   * presenter's get then reuses those cached objects instead of building new ones.
   */
  private SalesPlanFragment injectSalesPlanFragment(SalesPlanFragment instance) {
    SalesPlanFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    SalesPlanFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    SalesPlanFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  private static final class AppComponentRxSharedPreferences implements Provider<RxSharedPreferences> {
    private final AppComponent appComponent;

    AppComponentRxSharedPreferences(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSharedPreferences get() {
      // checkNotNullFromComponent throws if the app component's method returns null, so a missing
      // dependency fails at injection time rather than later.
      return Preconditions.checkNotNullFromComponent(appComponent.rxSharedPreferences());
    }
  }

  private static final class AppComponentRxSchedulers implements Provider<RxSchedulers> {
    private final AppComponent appComponent;

    AppComponentRxSchedulers(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSchedulers get() {
      return Preconditions.checkNotNullFromComponent(appComponent.rxSchedulers());
    }
  }

  public static final class Builder {
    private SalesPlanContextModule salesPlanContextModule;

    private SalesPlanModule salesPlanModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder salesPlanContextModule(SalesPlanContextModule salesPlanContextModule) {
      // Setters reject null at once, so the checks in build only catch a setter that was never
      // called.
      this.salesPlanContextModule = Preconditions.checkNotNull(salesPlanContextModule);
      return this;
    }

    public Builder salesPlanModule(SalesPlanModule salesPlanModule) {
      this.salesPlanModule = Preconditions.checkNotNull(salesPlanModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Only salesPlanModule is optional; when none is set, a default is made with its no-argument
     * constructor. A missing context module or app component makes checkBuilderRequirement throw
     * here.
     */
    public SalesPlanComponent build() {
      Preconditions.checkBuilderRequirement(salesPlanContextModule, SalesPlanContextModule.class);
      if (salesPlanModule == null) {
        this.salesPlanModule = new SalesPlanModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSalesPlanComponent(salesPlanContextModule, salesPlanModule, appComponent);
    }
  }
}
