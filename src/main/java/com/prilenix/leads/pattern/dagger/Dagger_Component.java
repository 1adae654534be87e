/*
 * Builds the objects a _Fragment needs and injects them into its view, presenter and dialog
 * fields. The Builder requires a _ContextModule and an AppComponent, and creates a default _Module
 * if none is given. The constructor wires every provider once in initialize. Providers backed by
 * the two modules are wrapped in DoubleCheck, so each value is created once per component and then
 * shared. Api, RxSharedPreferences and RxSchedulers are fetched from the AppComponent on every
 * get. The model is built from the api, context and preferences, the view from context and model,
 * and the presenter from schedulers, model and view, so all three share one model instance.
 */
package com.prilenix.leads.pattern.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.pattern._Fragment;
import com.prilenix.leads.pattern._Fragment_MembersInjector;
import com.prilenix.leads.pattern.core._Model;
import com.prilenix.leads.pattern.core._Presenter;
import com.prilenix.leads.pattern.core._View;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class Dagger_Component implements _Component {
  /**
   * Cached _Fragment from _ContextModule, passed to both the model and view factories.
   */
  private Provider<_Fragment> provideCoreContextProvider;

  private Provider<Api> provideApiServiceProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<_Model> provideModelProvider;

  private Provider<_View> provideViewProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<_Presenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  private Dagger_Component(
      _ContextModule _ContextModuleParam,
      _Module _ModuleParam,
      AppComponent appComponent) {
    initialize(_ContextModuleParam, _ModuleParam, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each factory captures the provider fields' current values when
   * created, so a provider assigned after a factory that takes it would reach that factory as
   * null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final _ContextModule _ContextModuleParam,
      final _Module _ModuleParam,
      final AppComponent appComponent) {
    this.provideCoreContextProvider =
        DoubleCheck.provider(
            _ContextModule_ProvideCoreContextFactory.create(_ContextModuleParam));
    // Not wrapped in DoubleCheck, so every get asks the AppComponent again rather than caching.
    this.provideApiServiceProvider = new ApiServiceProvider(appComponent);
    this.rxSharedPreferencesProvider = new RxSharedPreferencesProvider(appComponent);
    this.provideModelProvider =
        DoubleCheck.provider(
            _Module_ProvideModelFactory.create(
                _ModuleParam,
                provideApiServiceProvider,
                provideCoreContextProvider,
                rxSharedPreferencesProvider));
    this.provideViewProvider =
        DoubleCheck.provider(
            _Module_ProvideViewFactory.create(
                _ModuleParam, provideCoreContextProvider, provideModelProvider));
    this.rxSchedulersProvider = new RxSchedulersProvider(appComponent);
    // The presenter gets the same cached model and view instances that are injected into the
    // fragment, so both sides see one object each.
    this.providePresenterProvider =
        DoubleCheck.provider(
            _Module_ProvidePresenterFactory.create(
                _ModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));
    this.provideDialogProvider =
        DoubleCheck.provider(
            _ContextModule_ProvideDialogFactory.create(_ContextModuleParam));
  }

  @Override
  public void inject(_Fragment _Fragment) {
    inject_Fragment(_Fragment);
  }

  private _Fragment inject_Fragment(_Fragment instance) {
    // The first get on each cached provider creates the value and its dependencies; injecting a
    // second fragment through the same component reuses those same instances.
    _Fragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    _Fragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    _Fragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  public static final class Builder {
    private _ContextModule _ContextModule;

    private _Module _Module;

    private AppComponent appComponent;

    private Builder() {}

    public Builder _ContextModule(_ContextModule _ContextModuleParam) {
      // checkNotNull throws NullPointerException on a null module, so a setter can never clear a
      // value.
      this._ContextModule = Preconditions.checkNotNull(_ContextModuleParam);
      return this;
    }

    public Builder _Module(_Module _ModuleParam) {
      this._Module = Preconditions.checkNotNull(_ModuleParam);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public _Component build() {
      // Throws IllegalStateException when the context module was never set.
      Preconditions.checkBuilderRequirement(_ContextModule, _ContextModule.class);
      // _Module is optional; when it is absent its no-argument constructor supplies the default.
      if (_Module == null) {
        this._Module = new _Module();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new Dagger_Component(_ContextModule, _Module, appComponent);
    }
  }

  private static class ApiServiceProvider implements Provider<Api> {
    private final AppComponent appComponent;

    ApiServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Api get() {
      // A null from the AppComponent becomes a NullPointerException with this message instead of
      // flowing into the model.
      return Preconditions.checkNotNull(
          appComponent.provideApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxSharedPreferencesProvider implements Provider<RxSharedPreferences> {
    private final AppComponent appComponent;

    RxSharedPreferencesProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSharedPreferences get() {
      return Preconditions.checkNotNull(
          appComponent.rxSharedPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxSchedulersProvider implements Provider<RxSchedulers> {
    private final AppComponent appComponent;

    RxSchedulersProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSchedulers get() {
      return Preconditions.checkNotNull(
          appComponent.rxSchedulers(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
