/*
 * Wires the object graph for a __Fragment the same way as the EmptyTeamContentFragment component,
 * using __ContextModule and __Module factories. The builder requires a __ContextModule and an
 * AppComponent, and creates a default __Module when none is given; initialize then sets up the
 * providers in dependency order. Api, RxSchedulers and RxSharedPreferences come from AppComponent
 * on every request, while the fragment, model, view, presenter and dialog are cached per component
 * by DoubleCheck. inject writes the cached view, presenter and dialog into the fragment.
 */
package com.prilenix.leads.pattern.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.pattern.__Fragment;
import com.prilenix.leads.pattern.__Fragment_MembersInjector;
import com.prilenix.leads.pattern.core.__Model;
import com.prilenix.leads.pattern.core.__Presenter;
import com.prilenix.leads.pattern.core.__View;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class Dagger__Component implements __Component {
  private Provider<__Fragment> provideCoreContextProvider;

  private Provider<Api> provideApiServiceProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<__Model> provideModelProvider;

  private Provider<__View> provideViewProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<__Presenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  private final Dagger__Component component = this;

  private Dagger__Component(
      __ContextModule contentContextModuleParam,
      __Module contentModuleParam,
      AppComponent appComponentParam) {

    // The providers exist only after this call; since the constructor is private,
    // builder().build() is the only path that reaches it.
    initialize(contentContextModuleParam, contentModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(
      final __ContextModule contentContextModuleParam,
      final __Module contentModuleParam,
      final AppComponent appComponentParam) {

    // Cached so that the model and view factories, which both take it, share one fragment
    // reference.
    this.provideCoreContextProvider =
        DoubleCheck.provider(
            __ContextModule_ProvideCoreContextFactory.create(contentContextModuleParam));
    this.provideApiServiceProvider = new ApiServiceProvider(appComponentParam);
    // Each get() re-reads AppComponent.rxSharedPreferences() and throws if it returns null.
    this.rxSharedPreferencesProvider = new RxSharedPreferencesProvider(appComponentParam);
    this.provideModelProvider =
        DoubleCheck.provider(
            __Module_ProvideModelFactory
                .create(
                    contentModuleParam,
                    provideApiServiceProvider,
                    provideCoreContextProvider,
                    rxSharedPreferencesProvider));
    // This needs provideModelProvider to be assigned already, because create stores the provider
    // reference it is given.
    this.provideViewProvider =
        DoubleCheck.provider(
            __Module_ProvideViewFactory
                .create(contentModuleParam, provideCoreContextProvider, provideModelProvider));
    this.rxSchedulersProvider = new RxSchedulersProvider(appComponentParam);
    // Assigned after rxSchedulersProvider, the model and the view, all of which it captures; the
    // presenter and the fragment end up holding the same view instance.
    this.providePresenterProvider =
        DoubleCheck.provider(
            __Module_ProvidePresenterFactory
                .create(
                    contentModuleParam,
                    rxSchedulersProvider,
                    provideModelProvider,
                    provideViewProvider));
    this.provideDialogProvider =
        DoubleCheck.provider(
            __ContextModule_ProvideDialogFactory.create(contentContextModuleParam));
  }

  @Override
  public void inject(__Fragment contentFragment) {
    injectContentFragment(contentFragment);
  }

  private __Fragment injectContentFragment(__Fragment instance) {
    // If the presenter were requested first, it would build the view itself; either way, the
    // cached view is the one injected.
    __Fragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    __Fragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    __Fragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  public static final class Builder {
    private __ContextModule contentContextModule;

    private __Module contentModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * The builder methods are named after the module types, so the call reads
     * builder().__ContextModule(m); a null argument throws at once.
     */
    public Builder __ContextModule(__ContextModule contentContextModule) {
      this.contentContextModule = Preconditions.checkNotNull(contentContextModule);
      return this;
    }

    public Builder __Module(__Module contentModule) {
      this.contentModule = Preconditions.checkNotNull(contentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public __Component build() {
      // This is checked before the default __Module is created, so a missing context module fails
      // without changing the builder.
      if (contentContextModule == null) {
        throw new IllegalStateException(
            __ContextModule.class.getCanonicalName() + " must be set");
      }
      // Only __Module has a no-argument fallback; the other two inputs must come from the caller.
      if (contentModule == null) {
        this.contentModule = new __Module();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new Dagger__Component(contentContextModule, contentModule, appComponent);
    }
  }

  /**
   * Not cached: each get() returns whatever AppComponent.provideApiService() gives at that moment,
   * after a null check.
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

  /**
   * Follows the same pattern as ApiServiceProvider, for RxSchedulers.
   */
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

  private static final class RxSharedPreferencesProvider
      implements Provider<RxSharedPreferences> {
    private final AppComponent appComponent;

    RxSharedPreferencesProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSharedPreferences get() {
      return Preconditions.checkNotNullFromComponent(appComponent.rxSharedPreferences());
    }
  }
}
