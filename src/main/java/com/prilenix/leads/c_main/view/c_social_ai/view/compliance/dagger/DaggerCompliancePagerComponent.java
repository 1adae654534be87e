/*
 * Wires the compliance pager's objects. A Builder collects two modules and the AppComponent, and
 * initialize links a chain of providers. Fragment, model, view, presenter and dialog are each
 * stored once per component via DoubleCheck, while schedulers, preferences and the API holder are
 * fetched from AppComponent whenever asked. inject then pushes view, presenter and dialog into a
 * fragment. Model, view and presenter all draw on one cached model provider, so within a component
 * they share one model instance.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.compliance.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.CompliancePagerFragment;
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.CompliancePagerFragment_MembersInjector;
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.core.CompliancePagerModel;
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.core.CompliancePagerPresenter;
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.core.CompliancePagerView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerCompliancePagerComponent implements CompliancePagerComponent {
  private final DaggerCompliancePagerComponent compliancePagerComponent = this;

  /**
   * One cached fragment, shared by the model and view factories.
   */
  private Provider<CompliancePagerFragment> provideCoreContextProvider;

  private Provider<APIServiceHolder> provideApiServiceHolderProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<CompliancePagerModel> provideModelProvider;

  private Provider<CompliancePagerView> provideViewProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<CompliancePagerPresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  private DaggerCompliancePagerComponent(CompliancePagerContextModule compliancePagerContextModuleParam,
      CompliancePagerModule compliancePagerModuleParam, AppComponent appComponentParam) {

    initialize(compliancePagerContextModuleParam, compliancePagerModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final CompliancePagerContextModule compliancePagerContextModuleParam,
      final CompliancePagerModule compliancePagerModuleParam, final AppComponent appComponentParam) {
    // DoubleCheck stores the first get() result and returns it on every later call, giving one
    // instance per component.
    this.provideCoreContextProvider = DoubleCheck.provider(CompliancePagerContextModule_ProvideCoreContextFactory.create(compliancePagerContextModuleParam));
    // Not cached here, so each get() asks AppComponent again; whether the holder is shared depends
    // on AppComponent.
    this.provideApiServiceHolderProvider = new AppComponentApiServiceHolderProvider(appComponentParam);
    this.rxSharedPreferencesProvider = new AppComponentRxSharedPreferencesProvider(appComponentParam);
    // This line must follow the three assignments above, because create captures the current field
    // values. An unassigned field would hand a null provider to the factory.
    this.provideModelProvider = DoubleCheck.provider(CompliancePagerModule_ProvideModelFactory.create(compliancePagerModuleParam, provideApiServiceHolderProvider, provideCoreContextProvider, rxSharedPreferencesProvider));
    // Builds on the cached model provider, so the view and presenter both get the same model.
    this.provideViewProvider = DoubleCheck.provider(CompliancePagerModule_ProvideViewFactory.create(compliancePagerModuleParam, provideCoreContextProvider, provideModelProvider));
    this.rxSchedulersProvider = new AppComponentRxSchedulersProvider(appComponentParam);
    // Must come after the model and view providers are assigned, for the same capture reason.
    this.providePresenterProvider = DoubleCheck.provider(CompliancePagerModule_ProvidePresenterFactory.create(compliancePagerModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));
    // The dialog depends on nothing else in this graph, so its position in the order is free.
    this.provideDialogProvider = DoubleCheck.provider(CompliancePagerContextModule_ProvideDialogFactory.create(compliancePagerContextModuleParam));
  }

  @Override
  public void inject(CompliancePagerFragment trainAICoreFragment) {
    injectCompliancePagerFragment(trainAICoreFragment);
  }

  private CompliancePagerFragment injectCompliancePagerFragment(
      CompliancePagerFragment instance) {
    // On the first inject, view.get() triggers model.get(), which triggers the fragment lookup in
    // the context module. presenter.get() then reuses that cached model and view. A second inject
    // on the same component receives identical view, presenter and dialog objects.
    CompliancePagerFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    CompliancePagerFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    CompliancePagerFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  /**
   * Setters reject null immediately with NullPointerException, and build checks that the required
   * parts are present.
   */
  public static final class Builder {
    private CompliancePagerContextModule compliancePagerContextModule;

    private CompliancePagerModule compliancePagerModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder compliancePagerContextModule(
        CompliancePagerContextModule compliancePagerContextModule) {
      this.compliancePagerContextModule = Preconditions.checkNotNull(compliancePagerContextModule);
      return this;
    }

    public Builder compliancePagerModule(CompliancePagerModule compliancePagerModule) {
      this.compliancePagerModule = Preconditions.checkNotNull(compliancePagerModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public CompliancePagerComponent build() {
      // The context module has no default, so build throws IllegalStateException if it was never
      // set.
      Preconditions.checkBuilderRequirement(compliancePagerContextModule, CompliancePagerContextModule.class);
      // When not supplied, CompliancePagerModule is created with its no-argument constructor.
      if (compliancePagerModule == null) {
        this.compliancePagerModule = new CompliancePagerModule();
      }
      // AppComponent is required too; without it build throws IllegalStateException.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerCompliancePagerComponent(compliancePagerContextModule, compliancePagerModule, appComponent);
    }
  }

  /**
   * Adapts AppComponent.rxSchedulers() to a Provider and throws NullPointerException if
   * AppComponent returns null.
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

  /**
   * Adapts AppComponent.rxSharedPreferences() to a Provider with the same null check.
   */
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
   * Adapts AppComponent.provideApiServiceHolder() to a Provider, rejecting a null result.
   */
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
}
