/*
 * Builds the object graph for one SalesAIFragment and writes its view, presenter and dialog into
 * the fragment's fields. The Builder collects a context module, an optional fragment module and
 * the app component. initialize then wires providers in dependency order: the fragment provider
 * feeds the view and model, and the presenter takes schedulers, model and view. The five
 * module-backed providers are wrapped in DoubleCheck, so one component instance creates at most
 * one fragment reference, view, model, presenter and dialog. The three nested providers ask the
 * app component again on every get.
 */
package com.prilenix.leads.c_main.view.c_sales_ai.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.c_main.view.c_sales_ai.SalesAIFragment;
import com.prilenix.leads.c_main.view.c_sales_ai.SalesAIFragment_MembersInjector;
import com.prilenix.leads.c_main.view.c_sales_ai.core.SalesAIFragmentModel;
import com.prilenix.leads.c_main.view.c_sales_ai.core.SalesAIFragmentPresenter;
import com.prilenix.leads.c_main.view.c_sales_ai.core.SalesAIFragmentView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerSalesAIFragmentComponent implements SalesAIFragmentComponent {
  private Provider<APIServiceHolder> provideApiServiceHolderProvider;

  private Provider<SalesAIFragment> provideCoreContextProvider;

  private Provider<SalesAIFragmentModel> provideModelProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<SalesAIFragmentPresenter> providePresenterProvider;

  private Provider<SalesAIFragmentView> provideViewProvider;

  private Provider<RxDialog> provideDialogProvider;

  private final DaggerSalesAIFragmentComponent salesAIFragmentComponent = this;

  /**
   * Private, so it is only reached through Builder.build, which has already checked the context
   * module and app component and defaulted the fragment module.
   */
  private DaggerSalesAIFragmentComponent(SalesAIFragmentContextModule salesAIFragmentContextModuleParam, SalesAIFragmentModule salesAIFragmentModuleParam, AppComponent appComponentParam) {

    initialize(salesAIFragmentContextModuleParam, salesAIFragmentModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final SalesAIFragmentContextModule salesAIFragmentContextModuleParam, final SalesAIFragmentModule salesAIFragmentModuleParam, final AppComponent appComponentParam) {

    // The fragment provider is assigned first because the view and model factories take it as
    // input. If this line ran later, those factories would capture a null field.
    this.provideCoreContextProvider = DoubleCheck.provider(SalesAIFragmentContextModule_ProvideCoreContextFactory.create(salesAIFragmentContextModuleParam));

    this.provideViewProvider = DoubleCheck.provider(SalesAIFragmentModule_ProvideViewFactory.create(salesAIFragmentModuleParam, provideCoreContextProvider));

    // These three app-level providers are not wrapped in DoubleCheck, so each get calls the app
    // component again, and any reuse depends on what that component returns.
    this.rxSchedulersProvider = new RxSchedulersProvider(appComponentParam);

    this.provideApiServiceHolderProvider = new ApiServiceHolderProvider(appComponentParam);

    this.rxSharedPreferencesProvider = new RxSharedPreferencesProvider(appComponentParam);

    this.provideModelProvider = DoubleCheck.provider(SalesAIFragmentModule_ProvideModelFactory.create(salesAIFragmentModuleParam, provideApiServiceHolderProvider, provideCoreContextProvider, rxSharedPreferencesProvider));

    // The presenter reads from the DoubleCheck-wrapped model and view providers. It therefore gets
    // the same view instance that injectSalesAIFragment writes into mView.
    this.providePresenterProvider = DoubleCheck.provider(SalesAIFragmentModule_ProvidePresenterFactory.create(salesAIFragmentModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));

    this.provideDialogProvider = DoubleCheck.provider(SalesAIFragmentContextModule_ProvideDialogFactory.create(salesAIFragmentContextModuleParam));
  }

  @Override
  public void inject(SalesAIFragment fragment) {
    injectSalesAIFragment(fragment);
  }

  /**
   * Fields are set in the order view, presenter, dialog. The presenter's get may build the model
   * and fetch the app-level objects, so a null from the app component throws here through
   * checkNotNullFromComponent.
   */
  private SalesAIFragment injectSalesAIFragment(SalesAIFragment instance) {
    SalesAIFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    SalesAIFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    SalesAIFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  /**
   * Only the context module and app component are required. build throws if either was never set,
   * while a missing fragment module is replaced by a new default instance.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private SalesAIFragmentContextModule salesAIFragmentContextModule;

    private SalesAIFragmentModule salesAIFragmentModule;

    private Builder() {
    }

    public Builder salesAIFragmentContextModule(SalesAIFragmentContextModule salesAIFragmentContextModule) {
      // Each setter rejects null at once through checkNotNull, so a null argument fails at the
      // call rather than at build.
      this.salesAIFragmentContextModule = Preconditions.checkNotNull(salesAIFragmentContextModule);
      return this;
    }

    public Builder salesAIFragmentModule(SalesAIFragmentModule salesAIFragmentModule) {
      this.salesAIFragmentModule = Preconditions.checkNotNull(salesAIFragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public SalesAIFragmentComponent build() {
      Preconditions.checkBuilderRequirement(salesAIFragmentContextModule, SalesAIFragmentContextModule.class);
      // Falls back to a fresh SalesAIFragmentModule only when none was supplied. A module passed
      // earlier is kept as is.
      if (salesAIFragmentModule == null) {
        this.salesAIFragmentModule = new SalesAIFragmentModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSalesAIFragmentComponent(salesAIFragmentContextModule, salesAIFragmentModule, appComponent);
    }
  }

  /**
   * Adapts the app component's API service holder accessor to a Provider. A null return becomes a
   * NullPointerException through checkNotNullFromComponent instead of reaching the model factory.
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
   * Same adapter pattern for schedulers, which the presenter factory consumes on each get.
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

  /**
   * Same adapter pattern for RxSharedPreferences, which the model factory passes to the module.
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
}
