/*
 * Builds the object graph for the splash screen from two modules and a parent AppComponent, then
 * injects a SplashActivity with its view, presenter and dialog. initialize wires the providers in
 * dependency order: the activity context first, then the view built from it, then four providers
 * that delegate to AppComponent, and last the model, presenter and dialog. Providers wrapped in
 * DoubleCheck cache their first result, so one component creates each of the context, view, model,
 * presenter and dialog at most once. The AppComponent-backed providers ask the parent on every
 * get. Instances are made through builder().
 */
package com.prilenix.leads.a_splash.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.a_splash.SplashActivity;
import com.prilenix.leads.a_splash.SplashActivity_MembersInjector;
import com.prilenix.leads.a_splash.core.SplashModel;
import com.prilenix.leads.a_splash.core.SplashPresenter;
import com.prilenix.leads.a_splash.core.SplashView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerSplashComponent implements SplashComponent {
  private final DaggerSplashComponent splashComponent = this;

  private Provider<SplashActivity> provideCoreContextProvider;

  private Provider<SplashView> provideViewProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<Api> provideApiServiceProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<APIServiceHolder> provideApiServiceHolderProvider;

  private Provider<SplashModel> provideModelProvider;

  private Provider<SplashPresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  private DaggerSplashComponent(
      SplashContextModule splashContextModuleParam,
      SplashModule splashModuleParam,
      AppComponent appComponent) {
    initialize(splashContextModuleParam, splashModuleParam, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final SplashContextModule splashContextModuleParam,
      final SplashModule splashModuleParam, final AppComponent appComponent) {
    // Order matters here. Each factory captures the provider references it is given at creation,
    // so a provider must be assigned before the line that passes it on; moving a line earlier
    // would hand a null provider to a factory.
    this.provideCoreContextProvider = DoubleCheck.provider(SplashContextModule_ProvideCoreContextFactory.create(splashContextModuleParam));
    this.provideViewProvider = DoubleCheck.provider(SplashModule_ProvideViewFactory.create(splashModuleParam, provideCoreContextProvider));
    // These four providers are not wrapped in DoubleCheck, so each get() calls the AppComponent
    // accessor again and any caching is left to the parent.
    this.rxSchedulersProvider = new AppComponentRxSchedulersProvider(appComponent);
    this.provideApiServiceProvider = new AppComponentApiServiceProvider(appComponent);
    this.rxSharedPreferencesProvider = new AppComponentRxSharedPreferencesProvider(appComponent);
    this.provideApiServiceHolderProvider = new AppComponentApiServiceHolderProvider(appComponent);
    // The model and the view both read the cached provideCoreContextProvider, so they receive the
    // same SplashActivity instance.
    this.provideModelProvider = DoubleCheck.provider(SplashModule_ProvideModelFactory.create(splashModuleParam, provideCoreContextProvider, provideApiServiceProvider, rxSharedPreferencesProvider, provideApiServiceHolderProvider));
    // The presenter gets the same cached view that injectSplashActivity assigns to the activity's
    // mView, because both read provideViewProvider.
    this.providePresenterProvider = DoubleCheck.provider(SplashModule_ProvidePresenterFactory.create(splashModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));
    this.provideDialogProvider = DoubleCheck.provider(SplashContextModule_ProvideDialogFactory.create(splashContextModuleParam));
  }

  @Override
  public void inject(SplashActivity activity) {
    injectSplashActivity(activity);
  }

  /**
   * The static setters are called directly instead of building a SplashActivity_MembersInjector.
   * Because the providers are cached, injecting a second activity with the same component reuses
   * the first view, presenter and dialog.
   */
  private SplashActivity injectSplashActivity(SplashActivity instance) {
    SplashActivity_MembersInjector.injectMView(instance, provideViewProvider.get());
    SplashActivity_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    SplashActivity_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  private static final class AppComponentRxSchedulersProvider implements Provider<RxSchedulers> {
    private final AppComponent appComponent;

    AppComponentRxSchedulersProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSchedulers get() {
      // checkNotNullFromComponent throws NullPointerException when the parent returns null. A
      // missing value therefore fails at first use here, not later inside the model or presenter.
      return Preconditions.checkNotNullFromComponent(appComponent.rxSchedulers());
    }
  }

  private static final class AppComponentApiServiceProvider implements Provider<Api> {
    private final AppComponent appComponent;

    AppComponentApiServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Api get() {
      return Preconditions.checkNotNullFromComponent(appComponent.provideApiService());
    }
  }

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

  public static final class Builder {
    private AppComponent appComponent;

    private SplashContextModule splashContextModule;

    private SplashModule splashModule;

    private Builder() {
    }

    public Builder splashContextModule(SplashContextModule splashContextModule) {
      // A null argument is rejected at once with NullPointerException rather than being treated as
      // not set.
      this.splashContextModule = Preconditions.checkNotNull(splashContextModule);
      return this;
    }

    public Builder splashModule(SplashModule splashModule) {
      this.splashModule = Preconditions.checkNotNull(splashModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public SplashComponent build() {
      // splashContextModule and appComponent are required, and build throws IllegalStateException
      // if either was never set. splashModule is optional and defaults to a new SplashModule built
      // with its no-argument constructor.
      Preconditions.checkBuilderRequirement(splashContextModule, SplashContextModule.class);
      if (splashModule == null) {
        this.splashModule = new SplashModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSplashComponent(splashContextModule, splashModule, appComponent);
    }
  }
}
