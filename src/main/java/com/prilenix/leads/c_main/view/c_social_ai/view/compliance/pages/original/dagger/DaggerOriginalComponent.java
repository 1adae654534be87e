/*
 * Builds the object graph for the original page and injects it into an OriginalFragment. The
 * Builder collects two modules and an AppComponent. initialize wires one provider per dependency,
 * in dependency order, and inject pulls view, presenter and dialog from those providers into the
 * fragment's fields. The fragment-context, model, view, presenter and dialog providers are
 * memoized, so every injection through one component instance sees the same objects. Api,
 * RxSharedPreferences and RxSchedulers are requested from the AppComponent on each get.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.original.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.original.OriginalFragment;
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.original.OriginalFragment_MembersInjector;
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.original.core.OriginalModel;
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.original.core.OriginalPresenter;
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.original.core.OriginalView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerOriginalComponent implements OriginalComponent {
  private final DaggerOriginalComponent originalComponent = this;

  private Provider<OriginalFragment> provideCoreContextProvider;

  private Provider<Api> provideApiServiceProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<OriginalModel> provideModelProvider;

  private Provider<OriginalView> provideViewProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<OriginalPresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  private DaggerOriginalComponent(OriginalContextModule originalContextModuleParam,
      OriginalModule originalModuleParam, AppComponent appComponentParam) {
    initialize(originalContextModuleParam, originalModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final OriginalContextModule originalContextModuleParam,
      final OriginalModule originalModuleParam, final AppComponent appComponentParam) {
    // Each factory stores the provider reference it is given when it is created. Moving a factory
    // line above the provider it takes would hand it null.
    this.provideCoreContextProvider = DoubleCheck.provider(OriginalContextModule_ProvideCoreContextFactory.create(originalContextModuleParam));
    this.provideApiServiceProvider = new ApiServiceProvider(appComponentParam);
    this.rxSharedPreferencesProvider = new RxSharedPreferencesProvider(appComponentParam);
    // The model provider is memoized, so the view and presenter built below receive the same
    // OriginalModel instance.
    this.provideModelProvider = DoubleCheck.provider(OriginalModule_ProvideModelFactory.create(originalModuleParam, provideApiServiceProvider, provideCoreContextProvider, rxSharedPreferencesProvider));
    this.provideViewProvider = DoubleCheck.provider(OriginalModule_ProvideViewFactory.create(originalModuleParam, provideCoreContextProvider, provideModelProvider));
    this.rxSchedulersProvider = new RxSchedulersProvider(appComponentParam);
    // The presenter takes the memoized view, so the presenter and the mView field set by inject
    // refer to the same OriginalView.
    this.providePresenterProvider = DoubleCheck.provider(OriginalModule_ProvidePresenterFactory.create(originalModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));
    this.provideDialogProvider = DoubleCheck.provider(OriginalContextModule_ProvideDialogFactory.create(originalContextModuleParam));
  }

  @Override
  public void inject(OriginalFragment fragment) {
    injectOriginalFragment(fragment);
  }

  /**
   * On the first injection these get calls set off the lazy chain. The view pulls the fragment
   * context and the model, and the model pulls Api and preferences from the AppComponent. Later
   * injections return the cached objects.
   */
  private OriginalFragment injectOriginalFragment(OriginalFragment instance) {
    OriginalFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    OriginalFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    OriginalFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  /**
   * Collects the inputs for one component; each setter rejects null through
   * Preconditions.checkNotNull, which throws NullPointerException.
   */
  public static final class Builder {
    private OriginalContextModule originalContextModule;

    private OriginalModule originalModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder originalContextModule(OriginalContextModule originalContextModule) {
      this.originalContextModule = Preconditions.checkNotNull(originalContextModule);
      return this;
    }

    public Builder originalModule(OriginalModule originalModule) {
      this.originalModule = Preconditions.checkNotNull(originalModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * originalContextModule and appComponent are required, and build throws IllegalStateException
     * if either was never set. A missing OriginalModule is replaced by a new default instance.
     */
    public OriginalComponent build() {
      Preconditions.checkBuilderRequirement(originalContextModule, OriginalContextModule.class);
      if (originalModule == null) {
        this.originalModule = new OriginalModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerOriginalComponent(originalContextModule, originalModule, appComponent);
    }
  }

  /**
   * Adapts an AppComponent method to a Provider without caching. Every get asks the AppComponent
   * again and throws NullPointerException if it returns null. The two classes below follow the
   * same pattern.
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
