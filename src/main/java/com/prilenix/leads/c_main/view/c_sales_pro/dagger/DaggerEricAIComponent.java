/*
 * Wires and injects the view, presenter and dialog of an EricAIFragment. Builder.build takes a
 * required context module, an optional module (created by default when not set) and the required
 * app component. It then constructs the component, whose initialize method links the providers in
 * dependency order. The context and app services feed the model, and the model plus context feed
 * the view. The presenter is built from the schedulers, the model and the view. Each module-backed
 * provider is wrapped in DoubleCheck, so every object it makes is created once per component and
 * shared.
 */
package com.prilenix.leads.c_main.view.c_sales_pro.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.c_main.view.c_ai_eric.core.EricAIPresenter;
import com.prilenix.leads.c_main.view.c_sales_pro.EricAIFragment;
import com.prilenix.leads.c_main.view.c_sales_pro.EricAIFragment_MembersInjector;
import com.prilenix.leads.c_main.view.c_sales_pro.core.EricAIModel;
import com.prilenix.leads.c_main.view.c_sales_pro.core.EricAIView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerEricAIComponent implements EricAIComponent {
  private Provider<RxDialog> provideDialogProvider;

  /**
   * Caches the context object supplied by the context module; both the model and the view are
   * built from this one instance.
   */
  private Provider<EricAIFragment> provideCoreContextProvider;

  private Provider<APIServiceHolder> provideApiServiceHolderProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<EricAIModel> provideModelProvider;

  private Provider<EricAIView> provideViewProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<EricAIPresenter> providePresenterProvider;

  private final DaggerEricAIComponent ericAIComponent = this;

  /**
   * Only Builder.build calls this, after confirming the context module and app component are
   * present.
   */
  private DaggerEricAIComponent(EricAIContextModule ericAIContextModuleParam,
      EricAIModule ericAIModuleParam, AppComponent appComponentParam) {

    initialize(ericAIContextModuleParam, ericAIModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of assignments is required: a factory receives whatever provider reference the field
   * holds when create runs. Initializing the presenter before the model or view would therefore
   * leave it holding null providers.
   */
  private void initialize(final EricAIContextModule ericAIContextModuleParam, final EricAIModule ericAIModuleParam, final AppComponent appComponentParam) {
    this.provideCoreContextProvider = DoubleCheck.provider(EricAIContextModule_ProvideCoreContextFactory.create(ericAIContextModuleParam));
    this.provideApiServiceHolderProvider = new AppApiServiceHolderProvider(appComponentParam);
    this.rxSharedPreferencesProvider = new AppRxSharedPreferencesProvider(appComponentParam);
    // The model is the shared hub: it takes the cached context plus the app's API holder and
    // preferences, and both the view and the presenter are handed this one provider.
    this.provideModelProvider = DoubleCheck.provider(EricAIModule_ProvideModelFactory.create(ericAIModuleParam, provideCoreContextProvider, provideApiServiceHolderProvider, rxSharedPreferencesProvider));
    this.provideViewProvider = DoubleCheck.provider(EricAIModule_ProvideViewFactory.create(ericAIModuleParam, provideCoreContextProvider, provideModelProvider));
    this.rxSchedulersProvider = new AppRxSchedulersProvider(appComponentParam);
    // The schedulers provider comes from the app component, while the model and view providers are
    // the memoised ones, so the presenter works with the fragment's own view instance.
    this.providePresenterProvider = DoubleCheck.provider(EricAIModule_ProvidePresenterFactory.create(ericAIModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));
    this.provideDialogProvider = DoubleCheck.provider(EricAIContextModule_ProvideDialogFactory.create(ericAIContextModuleParam));
  }

  @Override
  public void inject(EricAIFragment ericAIFragmentParam) {
    injectEricAIFragment(ericAIFragmentParam);
  }

  /**
   * Requesting the view first builds the context and the model; the following presenter request
   * reuses them. The instance is returned, but inject ignores the result.
   */
  private EricAIFragment injectEricAIFragment(EricAIFragment instance) {
    EricAIFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    EricAIFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    EricAIFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  private static final class AppRxSharedPreferencesProvider implements Provider<RxSharedPreferences> {
    private final AppComponent appComponent;

    AppRxSharedPreferencesProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSharedPreferences get() {
      return Preconditions.checkNotNullFromComponent(appComponent.rxSharedPreferences());
    }
  }

  private static final class AppApiServiceHolderProvider implements Provider<APIServiceHolder> {
    private final AppComponent appComponent;

    AppApiServiceHolderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public APIServiceHolder get() {
      return Preconditions.checkNotNullFromComponent(appComponent.provideApiServiceHolder());
    }
  }

  /**
   * Forwards to the app component's schedulers accessor; a null result causes
   * checkNotNullFromComponent to throw a NullPointerException.
   */
  private static final class AppRxSchedulersProvider implements Provider<RxSchedulers> {
    private final AppComponent appComponent;

    AppRxSchedulersProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSchedulers get() {
      return Preconditions.checkNotNullFromComponent(appComponent.rxSchedulers());
    }
  }

  /**
   * Setters throw a NullPointerException on null and keep only the most recent value passed.
   */
  public static final class Builder {
    private EricAIContextModule ericAIContextModule;

    private EricAIModule ericAIModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder ericAIContextModule(EricAIContextModule ericAIContextModuleParam) {
      this.ericAIContextModule = Preconditions.checkNotNull(ericAIContextModuleParam);
      return this;
    }

    public Builder ericAIModule(EricAIModule ericAIModuleParam) {
      this.ericAIModule = Preconditions.checkNotNull(ericAIModuleParam);
      return this;
    }

    public Builder appComponent(AppComponent appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    /**
     * An unset context module or app component makes checkBuilderRequirement throw an
     * IllegalStateException; an unset module falls back to a default instance. Each call returns a
     * new component with its own single instances.
     */
    public EricAIComponent build() {
      Preconditions.checkBuilderRequirement(ericAIContextModule, EricAIContextModule.class);
      if(ericAIModule == null) {this.ericAIModule = new EricAIModule();}
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerEricAIComponent(ericAIContextModule, ericAIModule, appComponent);
    }
  }
}
