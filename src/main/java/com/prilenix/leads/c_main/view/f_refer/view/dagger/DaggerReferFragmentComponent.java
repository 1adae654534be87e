/*
 * Builds the object graph that fills a ReferFragment's view, presenter and dialog fields. The
 * Builder collects a context module, an optional fragment module and an app component, and the
 * constructor then wires providers so that each one exists before any provider that consumes it:
 * fragment, view, app-level schedulers, API holder and preferences, model, presenter, and finally
 * dialog. Providers wrapped in DoubleCheck build their object at most once per component instance.
 * The three app-component lookups are not cached here and query the app component on every get.
 * inject pulls the cached objects and hands them to the fragment's members injector.
 */
package com.prilenix.leads.c_main.view.f_refer.view.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.c_main.view.e_refer.ReferFragment;
import com.prilenix.leads.c_main.view.e_refer.ReferFragment_MembersInjector;
import com.prilenix.leads.c_main.view.e_refer.core.ReferFragmentView;
import com.prilenix.leads.c_main.view.f_refer.view.core.ReferFragmentModel;
import com.prilenix.leads.c_main.view.f_refer.view.core.ReferFragmentPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

/**
 * Dagger component that injects the {@link ReferFragment}.
 *
 */

@SuppressWarnings("unchecked")
public final class DaggerReferFragmentComponent implements ReferFragmentComponent {

  private final DaggerReferFragmentComponent referFragmentComponent = this;

  /**
   * Cached provider of the fragment held by the context module; the view and model providers both
   * read it, so they receive the same fragment instance.
   */
  private Provider<ReferFragment> provideCoreContextProvider;

  private Provider<RxDialog> provideDialogProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<APIServiceHolder> provideApiServiceHolderProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<ReferFragmentModel> provideModelProvider;

  private Provider<ReferFragmentPresenter> providePresenterProvider;

  private Provider<ReferFragmentView> provideViewProvider;

  /**
   * Private, so the only way in is Builder.build, which has already rejected a missing context
   * module or app component.
   */
  private DaggerReferFragmentComponent(
      ReferFragmentContextModule referFragmentContextModuleParam,
      ReferFragmentModule referFragmentModuleParam,
      AppComponent appComponentParam) {

    initialize(referFragmentContextModuleParam, referFragmentModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(
      final ReferFragmentContextModule referFragmentContextModuleParam,
      final ReferFragmentModule referFragmentModuleParam,
      final AppComponent appComponentParam) {

    // Assignment order matters: each factory stores the provider reference it is given, so passing
    // a field that is still null would make its later get throw instead of resolving.
    this.provideCoreContextProvider =
        DoubleCheck.provider(
            ReferFragmentContextModule_ProvideCoreContextFactory.create(
                referFragmentContextModuleParam));

    this.provideViewProvider =
        DoubleCheck.provider(
            ReferFragmentModule_ProvideViewFactory.create(
                referFragmentModuleParam, provideCoreContextProvider));

    // These three adapt app-component accessors; they are not wrapped in DoubleCheck, so every get
    // calls the app component again.
    this.rxSchedulersProvider =
        new RxSchedulersProvider(appComponentParam);

    this.provideApiServiceHolderProvider =
        new ApiServiceHolderProvider(appComponentParam);

    this.rxSharedPreferencesProvider =
        new RxSharedPreferencesProvider(appComponentParam);

    // The model needs the API holder, the fragment and the preferences, so it must come after all
    // three; DoubleCheck keeps the first model built.
    this.provideModelProvider =
        DoubleCheck.provider(
            ReferFragmentModule_ProvideModelFactory.create(
                referFragmentModuleParam,
                provideApiServiceHolderProvider,
                provideCoreContextProvider,
                rxSharedPreferencesProvider));

    // The presenter receives the same cached model and view that the fragment itself is given
    // during injection.
    this.providePresenterProvider =
        DoubleCheck.provider(
            ReferFragmentModule_ProvidePresenterFactory.create(
                referFragmentModuleParam,
                rxSchedulersProvider,
                provideModelProvider,
                provideViewProvider));

    // No other provider here depends on the dialog, so its place at the end is not constrained.
    this.provideDialogProvider =
        DoubleCheck.provider(
            ReferFragmentContextModule_ProvideDialogFactory.create(
                referFragmentContextModuleParam));
  }

  @Override
  public void inject(ReferFragment fragment) {
    // The instance returned by injectReferFragment is not used.
    injectReferFragment(fragment);
  }

  /**
   * Fields are set as view, presenter, dialog. Fetching the view first builds and caches it; the
   * presenter's get then reuses that cached view, so mView and the view inside the presenter are
   * one object.
   */
  private ReferFragment injectReferFragment(ReferFragment instance) {
    ReferFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    ReferFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    ReferFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  /**
   * Each setter rejects null at once, so a missing value can only mean the setter was never
   * called.
   */
  public static final class Builder {
    private ReferFragmentContextModule referFragmentContextModule;

    private ReferFragmentModule referFragmentModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder referFragmentContextModule(ReferFragmentContextModule referFragmentContextModule) {
      this.referFragmentContextModule = Preconditions.checkNotNull(referFragmentContextModule);
      return this;
    }

    public Builder referFragmentModule(ReferFragmentModule referFragmentModule) {
      this.referFragmentModule = Preconditions.checkNotNull(referFragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The context module and app component are required and cause an exception if unset; a missing
     * fragment module is replaced with a new one built by its no-argument constructor.
     */
    public ReferFragmentComponent build() {
      Preconditions.checkBuilderRequirement(referFragmentContextModule, ReferFragmentContextModule.class);
      if (referFragmentModule == null) {
        this.referFragmentModule = new ReferFragmentModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerReferFragmentComponent(
          referFragmentContextModule,
          referFragmentModule,
          appComponent);
    }
  }

  /**
   * Wraps the app component's scheduler accessor as a Provider; checkNotNullFromComponent throws
   * if the app component returns null.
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
   * Same adapter for the API service holder, also rejecting a null result from the app component.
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
   * Same adapter for the shared-preferences wrapper, rejecting a null result from the app
   * component.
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
