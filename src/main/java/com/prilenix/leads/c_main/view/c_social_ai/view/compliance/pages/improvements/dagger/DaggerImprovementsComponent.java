/*
 * Builds and holds the object graph for one improvements screen. It takes the fragment-bound
 * context module, the improvements module and the app-wide component, wires their providers
 * together, and fills in the fragment's view, presenter and dialog. The model, view, presenter,
 * dialog and fragment are each cached per component instance. As a result, the view placed in the
 * fragment is the same object the presenter received, and both share one model. Services from the
 * app component are fetched again on every request. Callers use builder(), set the modules, call
 * build(), then inject().
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.improvements.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.improvements.ImprovementsFragment;
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.improvements.ImprovementsFragment_MembersInjector;
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.improvements.core.ImprovementsModel;
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.improvements.core.ImprovementsPresenter;
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.improvements.core.ImprovementsView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerImprovementsComponent implements ImprovementsComponent {
  /**
   * Hands out the fragment supplied by the context module; the model and view factories receive it
   * as their context.
   */
  private Provider<ImprovementsFragment> provideCoreContextProvider;

  private Provider<Api> provideApiServiceProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<ImprovementsModel> provideModelProvider;

  private Provider<ImprovementsView> provideViewProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<ImprovementsPresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  private DaggerImprovementsComponent(ImprovementsContextModule improvementsContextModuleParam,
      ImprovementsModule improvementsModuleParam, AppComponent appComponentParam) {

    // Private, so instances come only from Builder.build(), which has already checked the required
    // inputs.
    initialize(improvementsContextModuleParam, improvementsModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final ImprovementsContextModule improvementsContextModuleParam,
      final ImprovementsModule improvementsModuleParam, final AppComponent appComponentParam) {
    // Order matters here. Each create() keeps the provider objects it is given at that moment, so
    // every provider must be assigned before any factory that depends on it is created. Otherwise
    // that factory would hold null. The context comes first, then the app-wide sources, then the
    // model, view and presenter.
    this.provideCoreContextProvider = DoubleCheck.provider(ImprovementsContextModule_ProvideCoreContextFactory.create(improvementsContextModuleParam));
    this.provideApiServiceProvider = new AppComponentApiServiceProvider(appComponentParam);
    this.rxSharedPreferencesProvider = new AppComponentRxSharedPreferencesProvider(appComponentParam);
    // DoubleCheck keeps the first result, so every later get() in this component returns the same
    // model.
    this.provideModelProvider = DoubleCheck.provider(ImprovementsModule_ProvideModelFactory.create(improvementsModuleParam, provideApiServiceProvider, provideCoreContextProvider, rxSharedPreferencesProvider));
    this.provideViewProvider = DoubleCheck.provider(ImprovementsModule_ProvideViewFactory.create(improvementsModuleParam, provideCoreContextProvider, provideModelProvider));
    this.rxSchedulersProvider = new AppComponentRxSchedulersProvider(appComponentParam);
    // The presenter draws on the same cached model and view providers used for the fragment's
    // injection, which keeps the pair matched.
    this.providePresenterProvider = DoubleCheck.provider(ImprovementsModule_ProvidePresenterFactory.create(improvementsModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));
    this.provideDialogProvider = DoubleCheck.provider(ImprovementsContextModule_ProvideDialogFactory.create(improvementsContextModuleParam));
  }

  @Override
  public void inject(ImprovementsFragment improvementsFragment) {
    injectImprovementsFragment(improvementsFragment);
  }

  /**
   * Calls the static setters with cached instances instead of creating an
   * ImprovementsFragment_MembersInjector. Fetching the view here may create the fragment context
   * and model on first use; later calls on this component reuse them.
   */
  private ImprovementsFragment injectImprovementsFragment(ImprovementsFragment instance) {
    ImprovementsFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    ImprovementsFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    ImprovementsFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  private static final class AppComponentApiServiceProvider implements Provider<Api> {
    private final AppComponent appComponent;

    AppComponentApiServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Api get() {
      // Not cached: each get() asks the app component again, and a null result throws
      // NullPointerException.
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

  public static final class Builder {
    private ImprovementsContextModule improvementsContextModule;

    private ImprovementsModule improvementsModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder improvementsContextModule(
        ImprovementsContextModule improvementsContextModule) {
      this.improvementsContextModule = Preconditions.checkNotNull(improvementsContextModule);
      return this;
    }

    public Builder improvementsModule(ImprovementsModule improvementsModule) {
      this.improvementsModule = Preconditions.checkNotNull(improvementsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The context module and the app component are mandatory, and a missing one throws
     * IllegalStateException here. The improvements module falls back to a fresh
     * ImprovementsModule. The setters already reject null, so a value once set cannot be reset to
     * null.
     */
    public ImprovementsComponent build() {
      Preconditions.checkBuilderRequirement(improvementsContextModule, ImprovementsContextModule.class);
      if (improvementsModule == null) {
        this.improvementsModule = new ImprovementsModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerImprovementsComponent(improvementsContextModule, improvementsModule, appComponent);
    }
  }
}
