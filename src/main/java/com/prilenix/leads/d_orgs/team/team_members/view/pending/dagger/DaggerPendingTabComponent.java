/*
 * Assembles the pending-tab object graph for one PendingTabFragment. A Builder collects the
 * context module, an optional PendingTabModule and the AppComponent. The constructor wires every
 * provider once, and inject then pushes the view, presenter and dialog into the fragment. Api,
 * RxSchedulers and RxSharedPreferences come from AppComponent through small adapter providers that
 * ask it again on each get. The fragment, model, view, presenter and dialog providers are wrapped
 * in DoubleCheck, so each object is created at most once per component instance and then shared.
 * As a result, the view and the presenter receive the same model, and the presenter receives the
 * same view.
 */
package com.prilenix.leads.d_orgs.team.team_members.view.pending.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.d_orgs.team.team_members.view.pending.PendingTabFragment;
import com.prilenix.leads.d_orgs.team.team_members.view.pending.PendingTabFragment_MembersInjector;
import com.prilenix.leads.d_orgs.team.team_members.view.pending.core.PendingTabModel;
import com.prilenix.leads.d_orgs.team.team_members.view.pending.core.PendingTabPresenter;
import com.prilenix.leads.d_orgs.team.team_members.view.pending.core.PendingTabView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

/**
 * Holds one provider per binding; all fields are filled only by initialize, which the constructor
 * calls before the instance escapes.
 */
public final class DaggerPendingTabComponent implements PendingTabComponent {
  private Provider<PendingTabFragment> provideCoreContextProvider;

  private Provider<Api> provideApiServiceProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<PendingTabModel> provideModelProvider;

  private Provider<PendingTabView> provideViewProvider;

  private Provider<PendingTabPresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  private DaggerPendingTabComponent(PendingTabContextModule pendingTabContextModuleParam,
      PendingTabModule pendingTabModuleParam, AppComponent appComponentParam) {

    // Wiring happens eagerly here, but no object is created until inject calls get on the view,
    // presenter and dialog providers.
    initialize(pendingTabContextModuleParam, pendingTabModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final PendingTabContextModule pendingTabContextModuleParam,
      final PendingTabModule pendingTabModuleParam, final AppComponent appComponentParam) {

    // The fragment is memoized, and its factory returns the fragment that the context module
    // holds.
    this.provideCoreContextProvider = DoubleCheck.provider(
        PendingTabContextModule_ProvideCoreContextFactory.create(pendingTabContextModuleParam));

    // These three adapters call AppComponent on every get without caching, so any sharing of these
    // services is decided by the app component.
    this.provideApiServiceProvider = new ApiServiceProvider(appComponentParam);
    this.rxSchedulersProvider = new RxSchedulersProvider(appComponentParam);
    this.rxSharedPreferencesProvider = new RxSharedPreferencesProvider(appComponentParam);

    // This must come after the fragment and app-service providers are assigned, because create
    // stores the current field values; if this moved earlier, it would capture nulls that fail
    // only when get is called.
    this.provideModelProvider =
        DoubleCheck.provider(
            PendingTabModule_ProvideModelFactory.create(
                pendingTabModuleParam,
                provideCoreContextProvider,
                provideApiServiceProvider,
                rxSchedulersProvider,
                rxSharedPreferencesProvider));

    // The view and presenter factories are given the memoized model provider, so both see the same
    // PendingTabModel instance within this component.
    this.provideViewProvider = DoubleCheck
        .provider(PendingTabModule_ProvideViewFactory.create(pendingTabModuleParam,
            provideCoreContextProvider, provideModelProvider));

    this.providePresenterProvider =
        DoubleCheck.provider(
            PendingTabModule_ProvidePresenterFactory.create(
                pendingTabModuleParam,
                rxSchedulersProvider,
                provideModelProvider,
                provideViewProvider));

    // The dialog is created on its first get, that is at inject time, which is when the module
    // reads the fragment's Android context.
    this.provideDialogProvider = DoubleCheck.provider(
        PendingTabContextModule_ProvideDialogFactory.create(pendingTabContextModuleParam));
  }

  @Override
  public void inject(PendingTabFragment pendingTabFragment) {
    // The injector's return value is ignored because the fragment is modified in place.
    injectPendingTabFragment(pendingTabFragment);
  }

  private PendingTabFragment injectPendingTabFragment(PendingTabFragment instance) {
    // Getting the view first triggers model creation, which pulls the fragment and the three app
    // services; the presenter then reuses the cached model and view, and the dialog is built last.
    PendingTabFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    PendingTabFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    PendingTabFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  /**
   * The context module and app component must be set; the PendingTabModule is optional because it
   * has a no-argument constructor.
   */
  public static final class Builder {
    private PendingTabContextModule pendingTabContextModule;

    private PendingTabModule pendingTabModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder pendingTabContextModule(PendingTabContextModule pendingTabContextModule) {
      // A null argument raises NullPointerException immediately, rather than at build.
      this.pendingTabContextModule = Preconditions.checkNotNull(pendingTabContextModule);
      return this;
    }

    public Builder pendingTabModule(PendingTabModule pendingTabModule) {
      this.pendingTabModule = Preconditions.checkNotNull(pendingTabModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public PendingTabComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the missing class if a
      // required module was never set; by contrast, a missing PendingTabModule is silently
      // replaced by a new default instance.
      Preconditions.checkBuilderRequirement(pendingTabContextModule, PendingTabContextModule.class);
      if (pendingTabModule == null) {
        this.pendingTabModule = new PendingTabModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerPendingTabComponent(pendingTabContextModule, pendingTabModule, appComponent);
    }
  }

  private static class ApiServiceProvider implements Provider<Api> {
    private final AppComponent appComponent;

    ApiServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Api get() {
      // If the app component returns null, a NullPointerException with this message is thrown at
      // the point the Api is requested.
      return Preconditions.checkNotNull(appComponent.provideApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxSchedulersProvider implements Provider<RxSchedulers> {
    private final AppComponent appComponent;

    RxSchedulersProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSchedulers get() {
      // The same null rule applies to the schedulers.
      return Preconditions.checkNotNull(appComponent.rxSchedulers(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxSharedPreferencesProvider implements Provider<RxSharedPreferences> {
    private final AppComponent appComponent;

    RxSharedPreferencesProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSharedPreferences get() {
      // The same null rule applies to the preferences.
      return Preconditions.checkNotNull(appComponent.rxSharedPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
