/*
 * Wires the single-prospects feature. The builder collects a context module, an optional
 * SingleProspectsModule and the app-wide AppComponent, and the constructor turns them into a graph
 * of providers. The fragment comes from the context module and the view is built from the
 * fragment. The model is built from the API service holder, the fragment and preferences, and the
 * presenter from schedulers, model and view. Module-backed providers are wrapped in DoubleCheck,
 * so each component instance creates each of them once and reuses it. inject fills a fragment's
 * view, presenter and dialog fields from this graph.
 */
package com.prilenix.leads.c_main.view.c_prospects.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.c_main.view.c_prospects.SingleProspectsFragment;
import com.prilenix.leads.c_main.view.c_prospects.SingleProspectsFragment_MembersInjector;
import com.prilenix.leads.c_main.view.c_prospects.core.SingleProspectsModel;
import com.prilenix.leads.c_main.view.c_prospects.core.SingleProspectsPresenter;
import com.prilenix.leads.c_main.view.c_prospects.core.SingleProspectsView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerSingleProspectsComponent implements SingleProspectsComponent {
  private final DaggerSingleProspectsComponent singleProspectsComponent = this;

  private Provider<SingleProspectsFragment> provideCoreContextProvider;

  private Provider<SingleProspectsView> provideViewProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<SingleProspectsPresenter> providePresenterProvider;

  private Provider<APIServiceHolder> provideApiServiceHolderProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<SingleProspectsModel> provideModelProvider;

  private Provider<RxDialog> provideDialogProvider;

  private DaggerSingleProspectsComponent(SingleProspectsContextModule singleProspectsContextModuleParam, SingleProspectsModule singleProspectsModuleParam, AppComponent appComponentParam) {
    initialize(singleProspectsContextModuleParam, singleProspectsModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider must be assigned before a later factory receives it. For example,
   * provideCoreContextProvider feeds both the view and model factories, and provideModelProvider
   * feeds the presenter. Nothing is built here; instances are created on the first get.
   */
  private void initialize(final SingleProspectsContextModule singleProspectsContextModuleParam,
      final SingleProspectsModule singleProspectsModuleParam,
      final AppComponent appComponentParam) {
    this.provideCoreContextProvider = DoubleCheck.provider(SingleProspectsContextModule_ProvideCoreContextFactory.create(singleProspectsContextModuleParam));
    this.provideViewProvider = DoubleCheck.provider(SingleProspectsModule_ProvideViewFactory.create(singleProspectsModuleParam, provideCoreContextProvider));
    // These three bridges are not wrapped in DoubleCheck, so whether the same object comes back
    // each time depends on AppComponent.
    this.rxSchedulersProvider = new AppComponentRxSchedulersProvider(appComponentParam);
    this.provideApiServiceHolderProvider = new AppComponentApiServiceHolderProvider(appComponentParam);
    this.rxSharedPreferencesProvider = new AppComponentRxSharedPreferencesProvider(appComponentParam);
    this.provideModelProvider = DoubleCheck.provider(SingleProspectsModule_ProvideModelFactory.create(singleProspectsModuleParam, provideApiServiceHolderProvider, provideCoreContextProvider, rxSharedPreferencesProvider));
    this.providePresenterProvider = DoubleCheck.provider(SingleProspectsModule_ProvidePresenterFactory.create(singleProspectsModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));
    this.provideDialogProvider = DoubleCheck.provider(SingleProspectsContextModule_ProvideDialogFactory.create(singleProspectsContextModuleParam));
  }

  @Override
  public void inject(SingleProspectsFragment fragment) {
    injectSingleProspectsFragment(fragment);
  }

  /**
   * Getting the presenter builds the model and view first if they do not exist yet. Because view
   * and presenter are cached, injecting a second fragment with the same component hands it the
   * same instances.
   */
  private SingleProspectsFragment injectSingleProspectsFragment(SingleProspectsFragment instance) {
    SingleProspectsFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    SingleProspectsFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    SingleProspectsFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  public static final class Builder {
    private SingleProspectsContextModule singleProspectsContextModule;

    private SingleProspectsModule singleProspectsModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder singleProspectsContextModule(
        SingleProspectsContextModule singleProspectsContextModule) {
      // Each setter rejects null right away with a NullPointerException rather than waiting for
      // build.
      this.singleProspectsContextModule = Preconditions.checkNotNull(singleProspectsContextModule);
      return this;
    }

    public Builder singleProspectsModule(SingleProspectsModule singleProspectsModule) {
      this.singleProspectsModule = Preconditions.checkNotNull(singleProspectsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The context module and app component are mandatory, and checkBuilderRequirement throws
     * IllegalStateException naming the missing class. SingleProspectsModule falls back to a new
     * default instance.
     */
    public SingleProspectsComponent build() {
      Preconditions.checkBuilderRequirement(singleProspectsContextModule, SingleProspectsContextModule.class);
      if (singleProspectsModule == null) {
        this.singleProspectsModule = new SingleProspectsModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSingleProspectsComponent(singleProspectsContextModule, singleProspectsModule, appComponent);
    }
  }

  /**
   * Bridges an AppComponent accessor into a Provider and throws NullPointerException if the app
   * component returns null.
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
   * Same pattern for the API service holder, which only the model factory consumes.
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

  /**
   * Schedulers reach only the presenter factory.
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
}
