/*
 * Builds the dependency graph for the login screen. The Builder collects the two login modules and
 * the application-wide AppComponent, initialize wires factories for the activity, view, model,
 * presenter and dialog into providers, and inject hands the view, presenter and dialog to a
 * LoginActivity. Most providers are wrapped in DoubleCheck, so each component creates those
 * objects at most once and every later request returns the same instance, including requests made
 * while building the presenter. Schedulers and shared preferences are instead fetched from
 * AppComponent on each request.
 */
package com.prilenix.leads.b_login.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads.b_login.LoginActivity;
import com.prilenix.leads.b_login.LoginActivity_MembersInjector;
import com.prilenix.leads.b_login.core.LoginModel;
import com.prilenix.leads.b_login.core.LoginPresenter;
import com.prilenix.leads.b_login.core.LoginView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerLoginComponent implements LoginComponent {
  private Provider<LoginActivity> provideCoreContextProvider;

  private Provider<LoginModel> provideModelProvider;

  private Provider<LoginView> provideViewProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<LoginPresenter> providePresenterProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<RxDialog> provideDialogProvider;

  private final DaggerLoginComponent loginComponent = this;

  private DaggerLoginComponent(LoginContextModule loginContextModuleParam,
      LoginModule loginModuleParam, AppComponent appComponentParam) {

    initialize(loginContextModuleParam, loginModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters because each factory captures the provider fields it is given at that
   * moment. provideCoreContextProvider must be set before the view and model factories, and the
   * model, view and schedulers providers before the presenter factory; swapping them would hand a
   * null provider to a factory.
   */
  private void initialize(final LoginContextModule loginContextModuleParam,
      final LoginModule loginModuleParam, final AppComponent appComponentParam) {
    this.provideCoreContextProvider =
        DoubleCheck.provider(
            LoginContextModule_ProvideCoreContextFactory.create(loginContextModuleParam));
    this.provideViewProvider =
        DoubleCheck.provider(
            LoginModule_ProvideViewFactory.create(loginModuleParam, provideCoreContextProvider));
    this.rxSchedulersProvider =
        new com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSchedulers(
            appComponentParam);
    this.rxSharedPreferencesProvider =
        new com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSharedPreferences(
            appComponentParam);
    this.provideModelProvider =
        DoubleCheck.provider(
            LoginModule_ProvideModelFactory.create(
                loginModuleParam, provideCoreContextProvider, rxSharedPreferencesProvider));
    // Because the view provider is cached, the presenter receives the same LoginView instance that
    // injectLoginActivity later places in the activity.
    this.providePresenterProvider =
        DoubleCheck.provider(
            LoginModule_ProvidePresenterFactory.create(
                loginModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));
    this.provideDialogProvider =
        DoubleCheck.provider(LoginContextModule_ProvideDialogFactory.create(loginContextModuleParam));
  }

  @Override
  public void inject(LoginActivity target) {
    injectLoginActivity(target);
  }

  /**
   * Calling inject twice on one component gives both activities the same view, presenter and
   * dialog, since all three providers are DoubleCheck-wrapped.
   */
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    LoginActivity_MembersInjector.injectMView(instance, provideViewProvider.get());
    LoginActivity_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    LoginActivity_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  public static final class Builder {
    private LoginContextModule loginContextModule;

    private LoginModule loginModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Each setter rejects null immediately with a NullPointerException rather than leaving the
     * failure to build.
     */
    public Builder loginContextModule(LoginContextModule loginContextModule) {
      this.loginContextModule = Preconditions.checkNotNull(loginContextModule);
      return this;
    }

    public Builder loginModule(LoginModule loginModule) {
      this.loginModule = Preconditions.checkNotNull(loginModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The context module and AppComponent are required, and build throws IllegalStateException
     * when either was not supplied. A missing LoginModule is replaced by a default instance, so
     * builder().loginContextModule(m).appComponent(c).build() succeeds.
     */
    public LoginComponent build() {
      Preconditions.checkBuilderRequirement(loginContextModule, LoginContextModule.class);
      if (loginModule == null) { this.loginModule = new LoginModule(); }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerLoginComponent(loginContextModule, loginModule, appComponent);
    }
  }

  /**
   * Adapts AppComponent.rxSchedulers to a Provider without caching, so each get asks the component
   * again and throws NullPointerException if it returns null.
   */
  private static final class com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSchedulers implements Provider<RxSchedulers> {
    private final AppComponent appComponent;

    com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSchedulers(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSchedulers get() {
      return Preconditions.checkNotNullFromComponent(appComponent.rxSchedulers());
    }
  }

  /**
   * Same uncached adapter for AppComponent.rxSharedPreferences; it is read only when the cached
   * model is first built.
   */
  private static final class com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSharedPreferences implements Provider<RxSharedPreferences> {
    private final AppComponent appComponent;

    com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSharedPreferences(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSharedPreferences get() {
      return Preconditions.checkNotNullFromComponent(appComponent.rxSharedPreferences());
    }
  }
}
