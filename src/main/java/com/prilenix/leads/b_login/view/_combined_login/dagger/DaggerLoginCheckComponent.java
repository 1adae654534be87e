/*
 * Builds and injects the object graph for LoginCheckFragment. A Builder collects a context module,
 * an optional LoginCheckModule and the AppComponent. initialize wires the providers once, and
 * inject sets the fragment's view, presenter and dialog. The fragment, view, model, presenter and
 * dialog providers are cached, so each object is built at most once per component. The schedulers,
 * Api, shared preferences and API service holder are fetched from the AppComponent whenever they
 * are asked for.
 */
package com.prilenix.leads.b_login.view._combined_login.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.b_login.view._combined_login.LoginCheckFragment;
import com.prilenix.leads.b_login.view._combined_login.LoginCheckFragment_MembersInjector;
import com.prilenix.leads.b_login.view._combined_login.core.LoginCheckModel;
import com.prilenix.leads.b_login.view._combined_login.core.LoginCheckPresenter;
import com.prilenix.leads.b_login.view._combined_login.core.LoginCheckView;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerLoginCheckComponent implements LoginCheckComponent {
  /**
   * Cached. It feeds both the view and the model factories, so they receive the same fragment.
   */
  private Provider<LoginCheckFragment> provideCoreContextProvider;

  private Provider<LoginCheckView> provideViewProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  /**
   * An uncached wrapper over AppComponent.provideApiService. Like the other three AppComponent
   * providers, each get() goes back to the AppComponent.
   */
  private Provider<Api> provideApiServiceProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<APIServiceHolder> provideApiServiceHolderProvider;

  private Provider<LoginCheckModel> provideModelProvider;

  private Provider<LoginCheckPresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  /**
   * Reachable only through Builder.build.
   */
  private DaggerLoginCheckComponent(LoginCheckContextModule loginCheckContextModuleParam, LoginCheckModule loginCheckModuleParam, AppComponent appComponent) {
    initialize(loginCheckContextModuleParam, loginCheckModuleParam, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory captures the provider fields handed to it, so a provider must be assigned before
   * any line that passes it along. The core context comes before the view and the model, the four
   * AppComponent wrappers come before the model, and the model and view come before the presenter.
   * The dialog comes last because nothing else depends on it.
   */
  private void initialize(final LoginCheckContextModule loginCheckContextModuleParam, final LoginCheckModule loginCheckModuleParam, final AppComponent appComponent) {
    this.provideCoreContextProvider = DoubleCheck.provider(LoginCheckContextModule_ProvideCoreContextFactory.create(loginCheckContextModuleParam));
    this.provideViewProvider = DoubleCheck.provider(LoginCheckModule_ProvideViewFactory.create(loginCheckModuleParam, provideCoreContextProvider));
    this.rxSchedulersProvider = new AppComponentRxSchedulersProvider(appComponent);
    this.provideApiServiceProvider = new AppComponentApiServiceProvider(appComponent);
    this.rxSharedPreferencesProvider = new AppComponentRxSharedPreferencesProvider(appComponent);
    this.provideApiServiceHolderProvider = new AppComponentApiServiceHolderProvider(appComponent);
    // The model takes four inputs in this order: fragment, Api, preferences, API service holder.
    // Only the fragment provider among them is cached, but the model provider that wraps them is.
    this.provideModelProvider = DoubleCheck.provider(LoginCheckModule_ProvideModelFactory.create(loginCheckModuleParam, provideCoreContextProvider, provideApiServiceProvider, rxSharedPreferencesProvider, provideApiServiceHolderProvider));
    // The presenter is given the same cached view that injectLoginCheckFragment assigns to mView.
    this.providePresenterProvider = DoubleCheck.provider(LoginCheckModule_ProvidePresenterFactory.create(loginCheckModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));
    this.provideDialogProvider = DoubleCheck.provider(LoginCheckContextModule_ProvideDialogFactory.create(loginCheckContextModuleParam));
  }

  @Override
  public void inject(LoginCheckFragment context) {
    injectLoginCheckFragment(context);
  }

  /**
   * On a first inject, the view is built from the fragment. The presenter comes next; it pulls the
   * model, which calls rxSchedulers, provideApiService, rxSharedPreferences and
   * provideApiServiceHolder once each. The dialog is built last. A second inject on the same
   * component, even into another fragment, gets those same three objects and makes no AppComponent
   * calls.
   */
  private LoginCheckFragment injectLoginCheckFragment(LoginCheckFragment instance) {
    LoginCheckFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    LoginCheckFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    LoginCheckFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  /**
   * Each AppComponent wrapper throws NullPointerException through checkNotNullFromComponent if its
   * accessor returns null, so a missing binding fails at the first get().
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

  /**
   * Setters reject null at once with NullPointerException and return the builder for chaining.
   * Nothing is checked for completeness until build.
   */
  public static final class Builder {
    private LoginCheckContextModule loginCheckContextModule;

    private LoginCheckModule loginCheckModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder loginCheckContextModule(LoginCheckContextModule loginCheckContextModule) {
      this.loginCheckContextModule = Preconditions.checkNotNull(loginCheckContextModule);
      return this;
    }

    public Builder loginCheckModule(LoginCheckModule loginCheckModule) {
      this.loginCheckModule = Preconditions.checkNotNull(loginCheckModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * A missing context module or AppComponent throws IllegalStateException naming the class. A
     * missing LoginCheckModule is replaced by a new default one, so only two of the three setters
     * are required.
     */
    public LoginCheckComponent build() {
      Preconditions.checkBuilderRequirement(loginCheckContextModule, LoginCheckContextModule.class);
      if (loginCheckModule == null) {
        this.loginCheckModule = new LoginCheckModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerLoginCheckComponent(loginCheckContextModule, loginCheckModule, appComponent);
    }
  }
}
