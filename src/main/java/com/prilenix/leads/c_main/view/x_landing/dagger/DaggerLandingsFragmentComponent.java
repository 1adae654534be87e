/*
 * Dagger component that builds the landing screen's object graph for one fragment. The context
 * module supplies the fragment and the dialog, and the fragment module combines them with the API
 * service, preferences and schedulers from the app component to make the model, view and
 * presenter. The Builder collects the modules, initialize wires the providers once, and inject
 * copies the view, presenter and dialog into a fragment. Each module factory is wrapped in
 * DoubleCheck, which gives a single instance per component, so the view, the presenter and the
 * fragment all share one model and one view.
 */
package com.prilenix.leads.c_main.view.x_landing.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.c_main.view.x_landing.LandingsFragment;
import com.prilenix.leads.c_main.view.x_landing.LandingsFragment_MembersInjector;
import com.prilenix.leads.c_main.view.x_landing.core.LandingsFragmentModel;
import com.prilenix.leads.c_main.view.x_landing.core.LandingsFragmentPresenter;
import com.prilenix.leads.c_main.view.x_landing.core.LandingsFragmentView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerLandingsFragmentComponent implements LandingsFragmentComponent {
  private Provider<LandingsFragment> provideCoreContextProvider;

  private Provider<Api> provideApiServiceProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<LandingsFragmentModel> provideModelProvider;

  private Provider<LandingsFragmentView> provideViewProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<LandingsFragmentPresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  private DaggerLandingsFragmentComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are created in dependency order because each factory receives the provider fields
   * built before it. The model needs the API, fragment and preferences, the view needs the
   * fragment and model, and the presenter needs the schedulers, model and view. Reordering would
   * pass a still-null field into a factory.
   */
  private void initialize(final Builder builder) {
    this.provideCoreContextProvider = DoubleCheck.provider(LandingsFragmentContextModule_ProvideCoreContextFactory.create(builder.landingsFragmentContextModule));
    // The app component adapters are not cached, so every get asks the app component again. Here
    // that happens only when a cached factory first builds its object.
    this.provideApiServiceProvider = new ApiServiceProvider(builder.appComponent);
    this.rxSharedPreferencesProvider = new RxSharedPreferencesProvider(builder.appComponent);
    this.provideModelProvider = DoubleCheck.provider(LandingsFragmentModule_ProvideModelFactory.create(builder.landingsFragmentModule, provideApiServiceProvider, provideCoreContextProvider, rxSharedPreferencesProvider));
    this.provideViewProvider = DoubleCheck.provider(LandingsFragmentModule_ProvideViewFactory.create(builder.landingsFragmentModule, provideCoreContextProvider, provideModelProvider));
    this.rxSchedulersProvider = new RxSchedulersProvider(builder.appComponent);
    this.providePresenterProvider = DoubleCheck.provider(LandingsFragmentModule_ProvidePresenterFactory.create(builder.landingsFragmentModule, rxSchedulersProvider, provideModelProvider, provideViewProvider));
    this.provideDialogProvider = DoubleCheck.provider(LandingsFragmentContextModule_ProvideDialogFactory.create(builder.landingsFragmentContextModule));
  }

  @Override
  public void inject(LandingsFragment target) {
    injectLandingsFragment(target);
  }

  /**
   * Fetching the view first builds the fragment and the model. The presenter then reuses those
   * cached instances, so the presenter's view is the same object that is assigned to mView.
   */
  private LandingsFragment injectLandingsFragment(LandingsFragment instance) {
    LandingsFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    LandingsFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    LandingsFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  /**
   * Collects the two modules and the app component, and every setter rejects null with
   * NullPointerException.
   */
  public static final class Builder {
    private LandingsFragmentContextModule landingsFragmentContextModule;

    private LandingsFragmentModule landingsFragmentModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder landingsFragmentContextModule(
        LandingsFragmentContextModule landingsFragmentContextModule) {
      this.landingsFragmentContextModule = Preconditions.checkNotNull(landingsFragmentContextModule);
      return this;
    }

    public Builder landingsFragmentModule(LandingsFragmentModule landingsFragmentModule) {
      this.landingsFragmentModule = Preconditions.checkNotNull(landingsFragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public LandingsFragmentComponent build() {
      // The context module and the app component must have been set, or build throws
      // IllegalStateException. Only the fragment module has a default: a new instance made with
      // its no-argument constructor.
      Preconditions.checkBuilderRequirement(landingsFragmentContextModule, LandingsFragmentContextModule.class);
      if (landingsFragmentModule == null) {
        this.landingsFragmentModule = new LandingsFragmentModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerLandingsFragmentComponent(this);
    }
  }

  /**
   * Adapter that forwards to the app component on each get and throws NullPointerException if the
   * app component returns null.
   */
  private static final class ApiServiceProvider implements Provider<Api> {
    private final AppComponent appComponent;

    ApiServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Api get() {
      return Preconditions.checkNotNullFromComponent(appComponent.provideApiService());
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
