/*
 * Builds the objects behind the password-choose screen and pushes them into a
 * PasswordChooseFragment. The Builder collects the two modules and the AppComponent. The
 * constructor hands them to initialize, which chains factories into providers once, and inject
 * then pulls the view, presenter and dialog from those providers. Providers wrapped in DoubleCheck
 * cache their first value for the life of this component, so repeated inject calls on one
 * component get the same objects. The four AppComponent-backed providers are not wrapped, and each
 * get on them calls AppComponent again.
 */
package com.prilenix.leads.b_login.view.b_password.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.b_login.view.b_password.PasswordChooseFragment;
import com.prilenix.leads.b_login.view.b_password.PasswordChooseFragment_MembersInjector;
import com.prilenix.leads.b_login.view.b_password.core.PasswordChooseModel;
import com.prilenix.leads.b_login.view.b_password.core.PasswordChoosePresenter;
import com.prilenix.leads.b_login.view.b_password.core.PasswordChooseView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

@SuppressWarnings("unchecked")
public final class DaggerPasswordChooseComponent implements PasswordChooseComponent {
  /**
   * Each provider field is written only in initialize, once, from the constructor, and only read
   * afterwards.
   */
  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<Api> provideApiServiceProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<APIServiceHolder> provideApiServiceHolderProvider;

  private Provider<PasswordChooseFragment> provideCoreContextProvider;

  private Provider<PasswordChooseView> provideViewProvider;

  private Provider<PasswordChooseModel> provideModelProvider;

  private Provider<PasswordChoosePresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  /**
   * Private so that only Builder.build, after its null checks and its default for the screen
   * module, can create a component.
   */
  private DaggerPasswordChooseComponent(
      PasswordChooseContextModule passwordChooseContextModuleParam,
      PasswordChooseModule passwordChooseModuleParam,
      AppComponent appComponentParam) {

    initialize(passwordChooseContextModuleParam, passwordChooseModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(
      final PasswordChooseContextModule passwordChooseContextModuleParam,
      final PasswordChooseModule passwordChooseModuleParam,
      final AppComponent appComponentParam) {
    // The fragment provider is assigned inside this expression, so it exists before
    // provideModelProvider reads it below, and the view and the model share one cached fragment
    // provider. Moving the model assignment above this statement would pass a null provider into
    // the model factory, which would then fail on its first get.
    this.provideViewProvider =
        DoubleCheck.provider(
            PasswordChooseModule_ProvideViewFactory.create(
                passwordChooseModuleParam,
                this.provideCoreContextProvider =
                    DoubleCheck.provider(
                        PasswordChooseContextModule_ProvideCoreContextFactory.create(
                            passwordChooseContextModuleParam))));
    // These four adapt AppComponent methods to Provider and are left unwrapped, so each get calls
    // AppComponent again; whatever caching happens is up to AppComponent.
    this.rxSchedulersProvider =
        new com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSchedulers(
            appComponentParam);
    this.provideApiServiceProvider =
        new com_prilenix_leads__base_leadsy_application_builder_AppComponent_provideApiService(
            appComponentParam);
    this.rxSharedPreferencesProvider =
        new com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSharedPreferences(
            appComponentParam);
    this.provideApiServiceHolderProvider =
        new com_prilenix_leads__base_leadsy_application_builder_AppComponent_provideApiServiceHolder(
            appComponentParam);
    // The model needs the fragment provider and the three AppComponent providers, so it must be
    // assigned after all of them; DoubleCheck makes it one instance per component.
    this.provideModelProvider =
        DoubleCheck.provider(
            PasswordChooseModule_ProvideModelFactory.create(
                passwordChooseModuleParam,
                provideCoreContextProvider,
                provideApiServiceProvider,
                rxSharedPreferencesProvider,
                provideApiServiceHolderProvider));
    // The presenter takes the same cached view provider that the fragment is injected from, so the
    // presenter and the fragment's mView hold the same PasswordChooseView object. Its first get
    // also triggers the first model get, and that get is what calls AppComponent.
    this.providePresenterProvider =
        DoubleCheck.provider(
            PasswordChooseModule_ProvidePresenterFactory.create(
                passwordChooseModuleParam,
                rxSchedulersProvider,
                provideModelProvider,
                provideViewProvider));
    // The dialog depends only on the context module, so its place in this sequence does not
    // matter.
    this.provideDialogProvider =
        DoubleCheck.provider(
            PasswordChooseContextModule_ProvideDialogFactory.create(
                passwordChooseContextModuleParam));
  }

  /**
   * Calling this twice on the same component injects the same three objects again, while a
   * component built from new modules yields new ones.
   */
  @Override
  public void inject(PasswordChooseFragment passwordChooseFragment) {
    injectPasswordChooseFragment(passwordChooseFragment);
  }

  /**
   * The view is fetched first and then the presenter, which reuses that cached view and builds the
   * model on first use, and the dialog comes last. The returned instance is ignored by inject.
   */
  private PasswordChooseFragment injectPasswordChooseFragment(
      PasswordChooseFragment instance) {
    PasswordChooseFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    PasswordChooseFragment_MembersInjector.injectMPresenter(
        instance, providePresenterProvider.get());
    PasswordChooseFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  /**
   * Each setter rejects null at once through checkNotNull, which throws NullPointerException; a
   * value that was never set is caught only in build.
   */
  public static final class Builder {
    private PasswordChooseContextModule passwordChooseContextModule;

    private PasswordChooseModule passwordChooseModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder passwordChooseContextModule(
        PasswordChooseContextModule passwordChooseContextModule) {
      this.passwordChooseContextModule = Preconditions.checkNotNull(passwordChooseContextModule);
      return this;
    }

    public Builder passwordChooseModule(PasswordChooseModule passwordChooseModule) {
      this.passwordChooseModule = Preconditions.checkNotNull(passwordChooseModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The context module and the AppComponent are required. A missing PasswordChooseModule is
     * replaced by a new one, which works because that module has no state. The checks run in this
     * order, so when neither required part is set the exception names PasswordChooseContextModule.
     */
    public PasswordChooseComponent build() {
      if (passwordChooseContextModule == null) {
        throw new IllegalStateException(
            PasswordChooseContextModule.class.getCanonicalName() + " must be set");
      }
      if (passwordChooseModule == null) {
        this.passwordChooseModule = new PasswordChooseModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPasswordChooseComponent(
          passwordChooseContextModule, passwordChooseModule, appComponent);
    }
  }

  /**
   * Each nested adapter turns a null from its AppComponent method into a NullPointerException with
   * this message. The exception is thrown when get is called, during injection, not at build time.
   */
  private static class com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSchedulers
      implements Provider<RxSchedulers> {
    private final AppComponent appComponent;

    com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSchedulers(
        AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSchedulers get() {
      return Preconditions.checkNotNull(
          appComponent.rxSchedulers(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_prilenix_leads__base_leadsy_application_builder_AppComponent_provideApiService
      implements Provider<Api> {
    private final AppComponent appComponent;

    com_prilenix_leads__base_leadsy_application_builder_AppComponent_provideApiService(
        AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Api get() {
      return Preconditions.checkNotNull(
          appComponent.provideApiService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSharedPreferences
      implements Provider<RxSharedPreferences> {
    private final AppComponent appComponent;

    com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSharedPreferences(
        AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSharedPreferences get() {
      return Preconditions.checkNotNull(
          appComponent.rxSharedPreferences(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * This adapter supplies the APIServiceHolder, the last of the four inputs the model factory
   * fetches.
   */
  private static class com_prilenix_leads__base_leadsy_application_builder_AppComponent_provideApiServiceHolder
      implements Provider<APIServiceHolder> {
    private final AppComponent appComponent;

    com_prilenix_leads__base_leadsy_application_builder_AppComponent_provideApiServiceHolder(
        AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public APIServiceHolder get() {
      return Preconditions.checkNotNull(
          appComponent.provideApiServiceHolder(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
