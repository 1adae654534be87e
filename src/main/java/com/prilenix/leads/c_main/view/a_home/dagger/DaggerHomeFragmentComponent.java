/*
 * Builds the object graph for the home fragment. A builder collects two modules and the app-wide
 * AppComponent. build returns a component whose inject method fills a HomeFragment's view,
 * presenter and dialog. initialize wires the providers in dependency order: the fragment context
 * first, then app-level services, then model, view and presenter, each taking earlier providers as
 * input. Most providers are wrapped in DoubleCheck, so each component instance creates their value
 * once and returns it afterwards. The three AppComponent adapters instead call AppComponent on
 * every get().
 */
package com.prilenix.leads.c_main.view.a_home.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.c_main.view.a_home.HomeFragment;
import com.prilenix.leads.c_main.view.a_home.HomeFragment_MembersInjector;
import com.prilenix.leads.c_main.view.a_home.core.HomeFragmentModel;
import com.prilenix.leads.c_main.view.a_home.core.HomeFragmentPresenter;
import com.prilenix.leads.c_main.view.a_home.core.HomeFragmentView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerHomeFragmentComponent implements HomeFragmentComponent {
  // Each provider field is assigned once in initialize and kept for the component's lifetime, so
  // values cached by DoubleCheck are shared across inject calls on the same component.
  private Provider<HomeFragment> provideCoreContextProvider;

  private Provider<APIServiceHolder> provideApiServiceHolderProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<HomeFragmentModel> provideModelProvider;

  private Provider<HomeFragmentView> provideViewProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<HomeFragmentPresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  private DaggerHomeFragmentComponent(HomeFragmentContextModule homeFragmentContextModuleParam,
      HomeFragmentModule homeFragmentModuleParam, AppComponent appComponentParam) {

    initialize(homeFragmentContextModuleParam, homeFragmentModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  // A provider must exist before it is passed to the factory that uses it, which forces this
  // order. For example, the presenter factory takes rxSchedulersProvider, provideModelProvider and
  // provideViewProvider, so all three are assigned above it.
  private void initialize(final HomeFragmentContextModule homeFragmentContextModuleParam,
      final HomeFragmentModule homeFragmentModuleParam, final AppComponent appComponentParam) {
    this.provideCoreContextProvider = DoubleCheck.provider(HomeFragmentContextModule_ProvideCoreContextFactory.create(homeFragmentContextModuleParam));
    // Not wrapped in DoubleCheck: each get() calls AppComponent again, and whether the same object
    // comes back is up to AppComponent.
    this.provideApiServiceHolderProvider = new ApiServiceHolderProvider(appComponentParam);
    this.rxSharedPreferencesProvider = new RxSharedPreferencesProvider(appComponentParam);
    // The view and the presenter both read this single cached provider, so they receive the same
    // model object.
    this.provideModelProvider = DoubleCheck.provider(HomeFragmentModule_ProvideModelFactory.create(homeFragmentModuleParam, provideApiServiceHolderProvider, provideCoreContextProvider, rxSharedPreferencesProvider));
    this.provideViewProvider = DoubleCheck.provider(HomeFragmentModule_ProvideViewFactory.create(homeFragmentModuleParam, provideCoreContextProvider, provideModelProvider));
    this.rxSchedulersProvider = new RxSchedulersProvider(appComponentParam);
    // The presenter is handed the same cached view that inject later stores in the fragment's
    // mView field.
    this.providePresenterProvider = DoubleCheck.provider(HomeFragmentModule_ProvidePresenterFactory.create(homeFragmentModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));
    this.provideDialogProvider = DoubleCheck.provider(HomeFragmentContextModule_ProvideDialogFactory.create(homeFragmentContextModuleParam));
  }

  @Override
  public void inject(HomeFragment fragment) {
    injectHomeFragment(fragment);
  }

  // Uses the static setters rather than building an injector instance. The view is fetched first,
  // so the presenter's later get() reuses that cached view.
  private HomeFragment injectHomeFragment(HomeFragment instance) {
    HomeFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    HomeFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    HomeFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  public static final class Builder {
    private HomeFragmentContextModule homeFragmentContextModule;

    private HomeFragmentModule homeFragmentModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Each builder setter rejects null right away, rather than leaving the error to build.
     */
    public Builder homeFragmentContextModule(HomeFragmentContextModule homeFragmentContextModule) {
      this.homeFragmentContextModule = Preconditions.checkNotNull(homeFragmentContextModule);
      return this;
    }

    public Builder homeFragmentModule(HomeFragmentModule homeFragmentModule) {
      this.homeFragmentModule = Preconditions.checkNotNull(homeFragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * build throws if the context module or AppComponent was never set. HomeFragmentModule is
     * optional and falls back to a new instance made with its no-argument constructor.
     */
    public HomeFragmentComponent build() {
      Preconditions.checkBuilderRequirement(homeFragmentContextModule, HomeFragmentContextModule.class);
      if (homeFragmentModule == null) {
        this.homeFragmentModule = new HomeFragmentModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerHomeFragmentComponent(homeFragmentContextModule, homeFragmentModule, appComponent);
    }
  }

  // Adapts an AppComponent accessor to the Provider interface. get() throws if the accessor
  // returns null, and the same holds for the two adapters below.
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
}
