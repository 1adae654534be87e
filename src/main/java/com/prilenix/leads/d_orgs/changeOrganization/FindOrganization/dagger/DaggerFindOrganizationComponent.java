/*
 * Builds the object graph for the find-organization screen and injects it into the fragment. The
 * Builder needs a context module and an AppComponent; it makes a default FindOrganizationModule if
 * none is given. initialize links factories so that the fragment leads to the view, and the view,
 * model and schedulers lead to the presenter. The API, schedulers and preferences come from
 * AppComponent. Every provider except the three AppComponent adapters is wrapped in DoubleCheck,
 * so each of those objects is created at most once per component and shared by every consumer.
 */
package com.prilenix.leads.d_orgs.changeOrganization.FindOrganization.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.d_orgs.changeOrganization.FindOrganization.FindOrganizationFragment;
import com.prilenix.leads.d_orgs.changeOrganization.FindOrganization.FindOrganizationFragment_MembersInjector;
import com.prilenix.leads.d_orgs.changeOrganization.FindOrganization.core.FindOrganizationModel;
import com.prilenix.leads.d_orgs.changeOrganization.FindOrganization.core.FindOrganizationPresenter;
import com.prilenix.leads.d_orgs.changeOrganization.FindOrganization.core.FindOrganizationView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerFindOrganizationComponent implements FindOrganizationComponent {
  // These DoubleCheck providers hold the shared per-screen instances; the AppComponent adapters
  // hold no state of their own.
  private Provider<FindOrganizationFragment> provideCoreContextProvider;

  private Provider<FindOrganizationView> provideViewProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<Api> provideApiServiceProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<FindOrganizationModel> provideModelProvider;

  private Provider<FindOrganizationPresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  // Private, so instances come only from Builder.build, which has already checked or defaulted
  // every argument.
  private DaggerFindOrganizationComponent(FindOrganizationContextModule findOrganizationContextModuleParam,
      FindOrganizationModule findOrganizationModuleParam, AppComponent appComponentParam) {

    initialize(findOrganizationContextModuleParam, findOrganizationModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  // The order matters: each provider is assigned before the ones whose factories take it, because
  // create stores the current field value. For example, a null provideCoreContextProvider here
  // would give the view factory a null provider.
  private void initialize(final FindOrganizationContextModule findOrganizationContextModuleParam,
      final FindOrganizationModule findOrganizationModuleParam,
      final AppComponent appComponentParam) {
    // The fragment supplied by the context module is cached, so the view and the model both
    // receive the same fragment instance.
    this.provideCoreContextProvider = DoubleCheck.provider(FindOrganizationContextModule_ProvideCoreContextFactory.create(findOrganizationContextModuleParam));
    // Cached, so the fragment's mView and the presenter's view are one object. For example, inject
    // gets the view first; the presenter's factory then gets the same cached view.
    this.provideViewProvider = DoubleCheck.provider(FindOrganizationModule_ProvideViewFactory.create(findOrganizationModuleParam, provideCoreContextProvider));
    // Not cached here, so each get calls AppComponent again, and whether repeated calls return one
    // object is up to AppComponent.
    this.rxSchedulersProvider = new com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSchedulers(appComponentParam);
    this.provideApiServiceProvider = new com_prilenix_leads__base_leadsy_application_builder_AppComponent_provideApiService(appComponentParam);
    this.rxSharedPreferencesProvider = new com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSharedPreferences(appComponentParam);
    this.provideModelProvider = DoubleCheck.provider(FindOrganizationModule_ProvideModelFactory.create(findOrganizationModuleParam, provideCoreContextProvider, provideApiServiceProvider, rxSchedulersProvider, rxSharedPreferencesProvider));
    // The presenter shares the cached model and view; building it first builds the model, which in
    // turn resolves the fragment, the API, the schedulers and the preferences.
    this.providePresenterProvider = DoubleCheck.provider(FindOrganizationModule_ProvidePresenterFactory.create(findOrganizationModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));
    this.provideDialogProvider = DoubleCheck.provider(FindOrganizationContextModule_ProvideDialogFactory.create(findOrganizationContextModuleParam));
  }

  @Override
  public void inject(FindOrganizationFragment findOrganizationFragment) {
    injectFindOrganizationFragment(findOrganizationFragment);
  }

  // Sets the fields in the order view, presenter, dialog. Because these providers are cached,
  // calling inject again on the same component writes the same instances again.
  private FindOrganizationFragment injectFindOrganizationFragment(
      FindOrganizationFragment instance) {
    FindOrganizationFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    FindOrganizationFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    FindOrganizationFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  // Adapts one AppComponent getter into a Provider. checkNotNullFromComponent throws
  // NullPointerException if AppComponent returns null, so the failure shows at the point of
  // injection.
  private static final class com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSharedPreferences implements Provider<RxSharedPreferences> {
    private final AppComponent appComponent;

    com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSharedPreferences(
        AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSharedPreferences get() {
      return Preconditions.checkNotNullFromComponent(appComponent.rxSharedPreferences());
    }
  }

  private static final class com_prilenix_leads__base_leadsy_application_builder_AppComponent_provideApiService implements Provider<Api> {
    private final AppComponent appComponent;

    com_prilenix_leads__base_leadsy_application_builder_AppComponent_provideApiService(
        AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Api get() {
      return Preconditions.checkNotNullFromComponent(appComponent.provideApiService());
    }
  }

  private static final class com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSchedulers implements Provider<RxSchedulers> {
    private final AppComponent appComponent;

    com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSchedulers(
        AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSchedulers get() {
      return Preconditions.checkNotNullFromComponent(appComponent.rxSchedulers());
    }
  }

  // Collects the component's inputs. Each setter rejects null right away with
  // NullPointerException, and a later call to the same setter replaces the earlier value.
  public static final class Builder {
    private FindOrganizationContextModule findOrganizationContextModule;

    private FindOrganizationModule findOrganizationModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder findOrganizationContextModule(
        FindOrganizationContextModule findOrganizationContextModule) {
      this.findOrganizationContextModule = Preconditions.checkNotNull(findOrganizationContextModule);
      return this;
    }

    public Builder findOrganizationModule(FindOrganizationModule findOrganizationModule) {
      this.findOrganizationModule = Preconditions.checkNotNull(findOrganizationModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The context module and AppComponent are required, and a missing one makes build throw
     * IllegalStateException. FindOrganizationModule is optional and is created with its
     * no-argument constructor when it is not set.
     */
    public FindOrganizationComponent build() {
      Preconditions.checkBuilderRequirement(findOrganizationContextModule, FindOrganizationContextModule.class);
      if (findOrganizationModule == null) {
        this.findOrganizationModule = new FindOrganizationModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerFindOrganizationComponent(findOrganizationContextModule, findOrganizationModule, appComponent);
    }
  }
}
