/*
 * Builds the object graph for the fragment. A `Builder` collects two modules and the
 * `AppComponent`, the constructor wires providers in `initialize`, and `inject` copies view,
 * presenter and dialog into the fragment. The fragment itself comes from the context module and
 * the view is built from it. The model is made from the fragment plus an API holder and
 * preferences taken from the `AppComponent`, and the presenter from schedulers, model and view.
 * Memoized providers make the fragment, view, model, presenter and dialog each a single instance
 * per component.
 */
package com.prilenix.leads.d_nav_chat.activitys.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.d_nav_chat.activitys.NavActivitysFragment;
import com.prilenix.leads.d_nav_chat.activitys.NavActivitysFragment_MembersInjector;
import com.prilenix.leads.d_nav_chat.activitys.core.NavActivitysModel;
import com.prilenix.leads.d_nav_chat.activitys.core.NavActivitysPresenter;
import com.prilenix.leads.d_nav_chat.activitys.core.NavActivitysView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerNavActivitysComponent implements NavActivitysComponent {
  private final DaggerNavActivitysComponent navActivitysComponent = this;

  // Memoized: the context module is asked for the fragment once, and that one object feeds both
  // the view and the model.
  private Provider<NavActivitysFragment> provideCoreContextProvider;

  private Provider<NavActivitysView> provideViewProvider;

  // The three `AppComponent`-backed providers are not memoized. Each `get` asks the `AppComponent`
  // again and throws if it returns null.
  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<APIServiceHolder> provideApiServiceHolderProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<NavActivitysModel> provideModelProvider;

  private Provider<NavActivitysPresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  private DaggerNavActivitysComponent(NavActivitysContextModule navActivitysContextModuleParam,
      NavActivitysModule navActivitysModuleParam, AppComponent appComponentParam) {

    initialize(navActivitysContextModuleParam, navActivitysModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  // Order matters here. Each factory captures the current value of the provider fields it depends
  // on, so a provider must be assigned before any factory that uses it. Otherwise that factory
  // holds null and fails on its first `get`.
  @SuppressWarnings("unchecked")
  private void initialize(final NavActivitysContextModule navActivitysContextModuleParam,
      final NavActivitysModule navActivitysModuleParam, final AppComponent appComponentParam) {
    this.provideCoreContextProvider = DoubleCheck.provider(NavActivitysContextModule_ProvideCoreContextFactory.create(navActivitysContextModuleParam));

    this.provideViewProvider = DoubleCheck.provider(NavActivitysModule_ProvideViewFactory.create(navActivitysModuleParam, provideCoreContextProvider));

    this.rxSchedulersProvider = new AppComponentRxSchedulers(appComponentParam);

    this.provideApiServiceHolderProvider = new AppComponentProvideApiServiceHolder(appComponentParam);

    this.rxSharedPreferencesProvider = new AppComponentRxSharedPreferences(appComponentParam);

    // The model depends on the API holder, fragment and preferences. Because it is memoized, the
    // `AppComponent` is consulted for these only on its first `get`.
    this.provideModelProvider = DoubleCheck.provider(NavActivitysModule_ProvideModelFactory.create(navActivitysModuleParam, provideApiServiceHolderProvider, provideCoreContextProvider, rxSharedPreferencesProvider));

    // The presenter receives the same memoized view instance that `inject` later stores in the
    // fragment's `mView`, plus the single shared model.
    this.providePresenterProvider = DoubleCheck.provider(NavActivitysModule_ProvidePresenterFactory.create(navActivitysModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));

    this.provideDialogProvider = DoubleCheck.provider(NavActivitysContextModule_ProvideDialogFactory.create(navActivitysContextModuleParam));
  }

  @Override
  public void inject(NavActivitysFragment bottomSheetMenuFragment) {
    injectNavActivitysFragment(bottomSheetMenuFragment);
  }

  // Injecting the same fragment twice, or another fragment through this component, assigns the
  // same view, presenter and dialog objects, since each provider caches its first result.
  private NavActivitysFragment injectNavActivitysFragment(NavActivitysFragment instance) {
    NavActivitysFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    NavActivitysFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    NavActivitysFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  public static final class Builder {
    private NavActivitysContextModule navActivitysContextModule;

    private NavActivitysModule navActivitysModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder navActivitysContextModule(NavActivitysContextModule navActivitysContextModule) {
      // Each setter rejects null at once with a `NullPointerException` rather than at build time.
      this.navActivitysContextModule = Preconditions.checkNotNull(navActivitysContextModule);
      return this;
    }

    public Builder navActivitysModule(NavActivitysModule navActivitysModule) {
      this.navActivitysModule = Preconditions.checkNotNull(navActivitysModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The context module and `AppComponent` must have been set, or `build` throws
     * `IllegalStateException`. The plain module falls back to a new `NavActivitysModule` made with
     * no arguments.
     */
    public NavActivitysComponent build() {
      Preconditions.checkBuilderRequirement(navActivitysContextModule, NavActivitysContextModule.class);
      if (navActivitysModule == null) {
        this.navActivitysModule = new NavActivitysModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerNavActivitysComponent(navActivitysContextModule, navActivitysModule, appComponent);
    }
  }

  // Adapts one `AppComponent` method to a `Provider`; the same pattern repeats for the API holder
  // and preferences below.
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

  private static final class AppComponentProvideApiServiceHolder implements Provider<APIServiceHolder> {
    private final AppComponent appComponent;

    AppComponentProvideApiServiceHolder(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public APIServiceHolder get() {
      return Preconditions.checkNotNullFromComponent(appComponent.provideApiServiceHolder());
    }
  }

  private static final class AppComponentRxSharedPreferences implements Provider<RxSharedPreferences> {
    private final AppComponent appComponent;

    AppComponentRxSharedPreferences(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSharedPreferences get() {
      return Preconditions.checkNotNullFromComponent(appComponent.rxSharedPreferences());
    }
  }
}
