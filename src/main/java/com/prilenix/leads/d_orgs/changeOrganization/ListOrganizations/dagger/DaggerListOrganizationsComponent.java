/*
 * Builds the object graph for the organizations list screen and injects it into a
 * ListOrganizationsFragment. The Builder collects a context module, an optional
 * ListOrganizationsModule and an AppComponent. The constructor then wires providers in which Api,
 * RxSharedPreferences, APIServiceHolder and RxSchedulers are fetched from AppComponent on each
 * get, while the fragment, model, view, presenter and dialog are each memoized by DoubleCheck. The
 * fragment and app services feed the model, fragment and model feed the view, and schedulers,
 * model and view feed the presenter; inject then hands the fragment that view, presenter and
 * dialog.
 */
package com.prilenix.leads.d_orgs.changeOrganization.ListOrganizations.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.d_orgs.changeOrganization.ListOrganizations.ListOrganizationsFragment;
import com.prilenix.leads.d_orgs.changeOrganization.ListOrganizations.ListOrganizationsFragment_MembersInjector;
import com.prilenix.leads.d_orgs.changeOrganization.ListOrganizations.core.ListOrganizationsModel;
import com.prilenix.leads.d_orgs.changeOrganization.ListOrganizations.core.ListOrganizationsPresenter;
import com.prilenix.leads.d_orgs.changeOrganization.ListOrganizations.core.ListOrganizationsView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerListOrganizationsComponent implements ListOrganizationsComponent {
  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<Api> provideApiServiceProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<APIServiceHolder> provideApiServiceHolderProvider;

  /**
   * Memoized, so the view and the presenter built by this component share one model instance.
   */
  private Provider<ListOrganizationsModel> provideModelProvider;

  private Provider<ListOrganizationsView> provideViewProvider;

  private Provider<ListOrganizationsPresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  private Provider<ListOrganizationsFragment> provideCoreContextProvider;

  private final DaggerListOrganizationsComponent listOrganizationsComponent = this;

  private DaggerListOrganizationsComponent(
      ListOrganizationsContextModule listOrganizationsContextModuleParam,
      ListOrganizationsModule listOrganizationsModuleParam,
      AppComponent appComponentParam) {

    initialize(listOrganizationsContextModuleParam, listOrganizationsModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(
      final ListOrganizationsContextModule listOrganizationsContextModuleParam,
      final ListOrganizationsModule listOrganizationsModuleParam,
      final AppComponent appComponentParam) {

    // Each provider is assigned before any factory that takes it, because create copies the
    // provider reference it is given; moving the model wiring above this line would hand its
    // factory a null and fail with NullPointerException on the first get.
    this.provideCoreContextProvider = DoubleCheck.provider(ListOrganizationsContextModule_ProvideCoreContextFactory.create(listOrganizationsContextModuleParam));

    // These adapters do not cache: every get calls AppComponent again, so the lifetime of Api and
    // the other app-level objects is whatever AppComponent gives.
    this.provideApiServiceProvider = new ApiProvider(appComponentParam);

    this.rxSharedPreferencesProvider = new RxSharedPreferencesProvider(appComponentParam);

    this.provideApiServiceHolderProvider = new ApiServiceHolderProvider(appComponentParam);

    this.provideModelProvider =
        DoubleCheck.provider(
            ListOrganizationsModule_ProvideModelFactory.create(
                listOrganizationsModuleParam,
                provideCoreContextProvider,
                provideApiServiceProvider,
                rxSharedPreferencesProvider,
                provideApiServiceHolderProvider));

    // The view factory receives the memoized model provider, so the view is created with the same
    // model the presenter later receives.
    this.provideViewProvider =
        DoubleCheck.provider(
            ListOrganizationsModule_ProvideViewFactory.create(
                listOrganizationsModuleParam, provideCoreContextProvider, provideModelProvider));

    this.rxSchedulersProvider = new RxSchedulersProvider(appComponentParam);

    // Because view and model are memoized, the presenter built here holds the exact view instance
    // that inject assigns to the fragment's mView.
    this.providePresenterProvider =
        DoubleCheck.provider(
            ListOrganizationsModule_ProvidePresenterFactory.create(
                listOrganizationsModuleParam,
                rxSchedulersProvider,
                provideModelProvider,
                provideViewProvider));

    this.provideDialogProvider = DoubleCheck.provider(ListOrganizationsContextModule_ProvideDialogFactory.create(listOrganizationsContextModuleParam));
  }

  @Override
  public void inject(ListOrganizationsFragment fragment) {
    injectListOrganizationsFragment(fragment);
  }

  /**
   * Calls the static injector methods directly. The first get on the view provider builds the
   * view, which first builds the model, which in turn asks the context module for the fragment;
   * later injects through this component reuse those same objects.
   */
  private ListOrganizationsFragment injectListOrganizationsFragment(
      ListOrganizationsFragment instance) {
    ListOrganizationsFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    ListOrganizationsFragment_MembersInjector.injectMPresenter(
        instance, providePresenterProvider.get());
    ListOrganizationsFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  public static final class Builder {
    private ListOrganizationsContextModule listOrganizationsContextModule;

    private ListOrganizationsModule listOrganizationsModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Setters reject null at once with NullPointerException, so an unset part can only be caught
     * in build.
     */
    public Builder listOrganizationsContextModule(
        ListOrganizationsContextModule listOrganizationsContextModule) {
      this.listOrganizationsContextModule =
          Preconditions.checkNotNull(listOrganizationsContextModule);
      return this;
    }

    public Builder listOrganizationsModule(ListOrganizationsModule listOrganizationsModule) {
      this.listOrganizationsModule = Preconditions.checkNotNull(listOrganizationsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Fails with IllegalStateException naming the class when the context module or AppComponent
     * was never set; a missing ListOrganizationsModule is instead replaced with a new default one.
     */
    public ListOrganizationsComponent build() {
      Preconditions.checkBuilderRequirement(
          listOrganizationsContextModule, ListOrganizationsContextModule.class);
      if (listOrganizationsModule == null) {
        this.listOrganizationsModule = new ListOrganizationsModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerListOrganizationsComponent(
          listOrganizationsContextModule, listOrganizationsModule, appComponent);
    }
  }

  /**
   * Each of these adapters wraps one AppComponent accessor so that a null return raises
   * NullPointerException where the dependency is requested, instead of passing into the model or
   * presenter.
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

  private static final class ApiProvider implements Provider<Api> {
    private final AppComponent appComponent;

    ApiProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Api get() {
      return Preconditions.checkNotNullFromComponent(appComponent.provideApiService());
    }
  }
}
