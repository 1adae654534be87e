/*
 * Assembles the objects a ConfirmFragment needs: the Builder collects a ConfirmContextModule, an
 * optional ConfirmModule and an AppComponent, and build() passes them to initialize, which wires
 * factories into providers. Objects local to this component (fragment, view, model, presenter,
 * dialog) are wrapped in DoubleCheck so each is created at most once per component, while the Api,
 * schedulers and shared preferences are requested from the AppComponent on every call. inject then
 * fills the fragment's three fields, building the graph lazily: the view first, then the presenter
 * with its model, then the dialog.
 */
package com.prilenix.leads.b_login.view.c_confirm.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.b_login.view.c_confirm.ConfirmFragment;
import com.prilenix.leads.b_login.view.c_confirm.ConfirmFragment_MembersInjector;
import com.prilenix.leads.b_login.view.c_confirm.core.ConfirmModel;
import com.prilenix.leads.b_login.view.c_confirm.core.ConfirmPresenter;
import com.prilenix.leads.b_login.view.c_confirm.core.ConfirmView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerConfirmComponent implements ConfirmComponent {
  private final DaggerConfirmComponent confirmComponent = this;

  private Provider<ConfirmFragment> provideCoreContextProvider;

  private Provider<ConfirmView> provideViewProvider;

  private Provider<Api> provideApiServiceProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<ConfirmModel> provideModelProvider;

  private Provider<ConfirmPresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  /**
   * Private, so instances come only from Builder.build(), which has already checked the required
   * arguments.
   */
  private DaggerConfirmComponent(ConfirmContextModule confirmContextModuleParam,
      ConfirmModule confirmModuleParam, AppComponent appComponentParam) {

    initialize(confirmContextModuleParam, confirmModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider must be assigned before any factory that takes it as an argument
   * is created, because the factories store the reference passed in; moving the model line above
   * the Api line would hand it a null provider.
   */
  private void initialize(final ConfirmContextModule confirmContextModuleParam,
      final ConfirmModule confirmModuleParam, final AppComponent appComponentParam) {
    this.provideCoreContextProvider = DoubleCheck
        .provider(ConfirmContextModule_ProvideCoreContextFactory.create(confirmContextModuleParam));
    this.provideViewProvider = DoubleCheck.provider(ConfirmModule_ProvideViewFactory.create(confirmModuleParam, provideCoreContextProvider));
    // These three are not cached here; each get() calls the AppComponent again, so any sharing of
    // these objects is decided there.
    this.rxSchedulersProvider = new RxSchedulersProvider(appComponentParam);
    this.provideApiServiceProvider = new ApiProvider(appComponentParam);
    this.rxSharedPreferencesProvider = new RxSharedPreferencesProvider(appComponentParam);
    this.provideModelProvider = DoubleCheck.provider(ConfirmModule_ProvideModelFactory.create(confirmModuleParam, provideCoreContextProvider, provideApiServiceProvider, rxSharedPreferencesProvider));
    this.providePresenterProvider = DoubleCheck.provider(ConfirmModule_ProvidePresenterFactory.create(confirmModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));
    this.provideDialogProvider = DoubleCheck.provider(ConfirmContextModule_ProvideDialogFactory.create(confirmContextModuleParam));
  }

  @Override
  public void inject(ConfirmFragment confirmFragment) {
    injectConfirmFragment(confirmFragment);
  }

  /**
   * Uses the component's own cached providers rather than a ConfirmFragment_MembersInjector
   * instance; injecting two fragments with one component gives both the same view, presenter and
   * dialog objects.
   */
  private ConfirmFragment injectConfirmFragment(ConfirmFragment instance) {
    ConfirmFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    ConfirmFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    ConfirmFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  /**
   * Adapts one AppComponent accessor to Provider; checkNotNullFromComponent throws
   * NullPointerException if the AppComponent returns null.
   */
  private static final class ApiProvider implements Provider<Api> {
    private final AppComponent appComponent;

    ApiProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Api get() {
      return Preconditions.checkNotNullFromComponent(appComponent.provideApiService());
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

  public static final class Builder {
    private ConfirmContextModule confirmContextModule;

    private ConfirmModule confirmModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Null is rejected here at once with a NullPointerException rather than left for build() to
     * report.
     */
    public Builder confirmContextModule(ConfirmContextModule confirmContextModule) {
      this.confirmContextModule = Preconditions.checkNotNull(confirmContextModule);
      return this;
    }

    public Builder confirmModule(ConfirmModule confirmModule) {
      this.confirmModule = Preconditions.checkNotNull(confirmModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * confirmContextModule and appComponent are required, and build() throws IllegalStateException
     * if either was never set; only ConfirmModule has a default, created with its no-argument
     * constructor.
     */
    public ConfirmComponent build() {
      Preconditions.checkBuilderRequirement(confirmContextModule, ConfirmContextModule.class);
      if (confirmModule == null) {
        this.confirmModule = new ConfirmModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerConfirmComponent(confirmContextModule, confirmModule, appComponent);
    }
  }
}
