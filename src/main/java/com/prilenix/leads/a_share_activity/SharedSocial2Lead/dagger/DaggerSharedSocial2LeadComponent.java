/*
 * Wires the SharedSocial2Lead screen. A builder collects a context module, an optional
 * SharedSocial2LeadModule and an AppComponent, and the component turns them into a graph of
 * providers that fills the fragment's view, presenter and dialog fields. RxSchedulers,
 * APIServiceHolder and RxSharedPreferences are fetched from the AppComponent on each request. The
 * fragment, view, model, presenter and dialog are each wrapped in DoubleCheck, so one component
 * builds each of them at most once. The presenter depends on the model and view, and both of those
 * depend on the fragment from the context module.
 */
package com.prilenix.leads.a_share_activity.SharedSocial2Lead.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.a_share_activity.SharedSocial2Lead.SharedSocial2LeadFragment;
import com.prilenix.leads.a_share_activity.SharedSocial2Lead.SharedSocial2LeadFragment_MembersInjector;
import com.prilenix.leads.a_share_activity.SharedSocial2Lead.core.SharedSocial2LeadModel;
import com.prilenix.leads.a_share_activity.SharedSocial2Lead.core.SharedSocial2LeadPresenter;
import com.prilenix.leads.a_share_activity.SharedSocial2Lead.core.SharedSocial2LeadView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerSharedSocial2LeadComponent implements SharedSocial2LeadComponent {
  private final DaggerSharedSocial2LeadComponent sharedSocial2LeadComponent = this;

  private Provider<APIServiceHolder> provideApiServiceHolderProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  // Supplies the fragment held by the context module. Both the view and the model are built from
  // it.
  private Provider<SharedSocial2LeadFragment> provideCoreContextProvider;

  private Provider<RxDialog> provideDialogProvider;

  private Provider<SharedSocial2LeadModel> provideModelProvider;

  private Provider<SharedSocial2LeadPresenter> providePresenterProvider;

  private Provider<SharedSocial2LeadView> provideViewProvider;

  private DaggerSharedSocial2LeadComponent(SharedSocial2LeadContextModule sharedSocial2LeadContextModuleParam,
      SharedSocial2LeadModule sharedSocial2LeadModuleParam, AppComponent appComponentParam) {

    // Every provider is created here, but nothing is built until some provider's get() runs.
    initialize(sharedSocial2LeadContextModuleParam, sharedSocial2LeadModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final SharedSocial2LeadContextModule sharedSocial2LeadContextModuleParam,
      final SharedSocial2LeadModule sharedSocial2LeadModuleParam,
      final AppComponent appComponentParam) {
    // Order matters because factories keep the Provider references they are given. Each provider
    // must be assigned before it is passed on: the fragment before the view and model, and the
    // model and view before the presenter. The dialog needs nothing, so it comes last.
    provideCoreContextProvider = DoubleCheck.provider(SharedSocial2LeadContextModule_ProvideCoreContextFactory.create(sharedSocial2LeadContextModuleParam));
    provideViewProvider = DoubleCheck.provider(SharedSocial2LeadModule_ProvideViewFactory.create(sharedSocial2LeadModuleParam, provideCoreContextProvider));
    // These three are not wrapped in DoubleCheck, so each get() calls the AppComponent again. Any
    // caching is up to the AppComponent.
    this.rxSchedulersProvider = new RxSchedulersProvider(appComponentParam);
    this.provideApiServiceHolderProvider = new ApiServiceHolderProvider(appComponentParam);
    this.rxSharedPreferencesProvider = new RxSharedPreferencesProvider(appComponentParam);
    // DoubleCheck keeps the first model built. Later get() calls on this component return that
    // same object.
    this.provideModelProvider = DoubleCheck.provider(SharedSocial2LeadModule_ProvideModelFactory.create(sharedSocial2LeadModuleParam, provideApiServiceHolderProvider, provideCoreContextProvider, rxSharedPreferencesProvider));
    this.providePresenterProvider = DoubleCheck.provider(SharedSocial2LeadModule_ProvidePresenterFactory.create(sharedSocial2LeadModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));
    this.provideDialogProvider = DoubleCheck.provider(SharedSocial2LeadContextModule_ProvideDialogFactory.create(sharedSocial2LeadContextModuleParam));
  }

  @Override
  public void inject(SharedSocial2LeadFragment fragment) {
    injectSharedSocial2LeadFragment(fragment);
  }

  private SharedSocial2LeadFragment injectSharedSocial2LeadFragment(SharedSocial2LeadFragment instance) {
    // The first injection builds the view, presenter and dialog. Injecting another fragment
    // through the same component hands it those same cached objects.
    SharedSocial2LeadFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    SharedSocial2LeadFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    SharedSocial2LeadFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    // The returned fragment is not used by inject.
    return instance;
  }

  // Each setter rejects null at once through checkNotNull. build then checks which modules were
  // supplied.
  public static final class Builder {
    private SharedSocial2LeadContextModule sharedSocial2LeadContextModule;

    private SharedSocial2LeadModule sharedSocial2LeadModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder sharedSocial2LeadContextModule(SharedSocial2LeadContextModule sharedSocial2LeadContextModule) {
      this.sharedSocial2LeadContextModule = Preconditions.checkNotNull(sharedSocial2LeadContextModule);
      return this;
    }

    public Builder sharedSocial2LeadModule(SharedSocial2LeadModule sharedSocial2LeadModule) {
      this.sharedSocial2LeadModule = Preconditions.checkNotNull(sharedSocial2LeadModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public SharedSocial2LeadComponent build() {
      // The context module and AppComponent are required, and build throws IllegalStateException
      // if either setter was never called. A missing SharedSocial2LeadModule is instead replaced
      // by one made with its no-argument constructor.
      Preconditions.checkBuilderRequirement(sharedSocial2LeadContextModule, SharedSocial2LeadContextModule.class);
      if (sharedSocial2LeadModule == null) {
        this.sharedSocial2LeadModule = new SharedSocial2LeadModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSharedSocial2LeadComponent(sharedSocial2LeadContextModule, sharedSocial2LeadModule, appComponent);
    }
  }

  // Adapts AppComponent.rxSchedulers() to a Provider and throws if it returns null.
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

  // Same pattern for provideApiServiceHolder(), checked for null on every get().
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

  // Same pattern for rxSharedPreferences(), checked for null on every get().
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
