/*
 * Builds the per-screen object graph for EmptyTeamContentFragment. The builder collects a context
 * module, an optional content module and the app-level AppComponent, and the constructor wires
 * every provider once in initialize. Api, RxSchedulers and RxSharedPreferences are fetched from
 * AppComponent on each request, while the fragment, model, view, presenter and dialog are wrapped
 * in DoubleCheck so each is created at most once per component instance. The model depends on the
 * api, fragment and preferences; the view on the fragment and model; the presenter on schedulers,
 * model and view. inject then writes the view, presenter and dialog into a fragment.
 */
package com.prilenix.leads.pattern.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.pattern.EmptyTeamContentFragment;
import com.prilenix.leads.pattern.EmptyTeamContentFragment_MembersInjector;
import com.prilenix.leads.pattern.core.EmptyTeamContentModel;
import com.prilenix.leads.pattern.core.EmptyTeamContentPresenter;
import com.prilenix.leads.pattern.core.EmptyTeamContentView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerEmptyTeamContentComponent implements EmptyTeamContentComponent {
  private Provider<EmptyTeamContentFragment> provideCoreContextProvider;

  private Provider<Api> provideApiServiceProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<EmptyTeamContentModel> provideModelProvider;

  private Provider<EmptyTeamContentView> provideViewProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<EmptyTeamContentPresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  private final DaggerEmptyTeamContentComponent emptyTeamContentComponent = this;

  private DaggerEmptyTeamContentComponent(
      EmptyTeamContentContextModule emptyTeamContentContextModuleParam,
      EmptyTeamContentModule emptyTeamContentModuleParam,
      AppComponent appComponentParam) {

    // All providers are built here, before the component is returned, so inject can call them
    // without further setup.
    initialize(emptyTeamContentContextModuleParam, emptyTeamContentModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(
      final EmptyTeamContentContextModule emptyTeamContentContextModuleParam,
      final EmptyTeamContentModule emptyTeamContentModuleParam,
      final AppComponent appComponentParam) {

    // This is assigned first because the model and view factories below take it as a dependency;
    // with DoubleCheck, the module's provideCoreContext runs at most once, on the first get().
    this.provideCoreContextProvider =
        DoubleCheck.provider(
            EmptyTeamContentContextModule_ProvideCoreContextFactory
                .create(emptyTeamContentContextModuleParam));
    // Not cached: each get() asks AppComponent again and throws if it returns null.
    this.provideApiServiceProvider = new ApiServiceProvider(appComponentParam);
    this.rxSharedPreferencesProvider = new RxSharedPreferencesProvider(appComponentParam);
    // This comes after its three inputs are assigned, because create receives the provider objects
    // themselves; a field still null here would be captured as null.
    this.provideModelProvider =
        DoubleCheck.provider(
            EmptyTeamContentModule_ProvideModelFactory
                .create(
                    emptyTeamContentModuleParam,
                    provideApiServiceProvider,
                    provideCoreContextProvider,
                    rxSharedPreferencesProvider));
    // The view and presenter share this provideModelProvider, so both receive the same cached
    // model instance.
    this.provideViewProvider =
        DoubleCheck.provider(
            EmptyTeamContentModule_ProvideViewFactory
                .create(
                    emptyTeamContentModuleParam,
                    provideCoreContextProvider,
                    provideModelProvider));
    this.rxSchedulersProvider = new RxSchedulersProvider(appComponentParam);
    // The presenter's get() forces the model and view to be created if they do not exist yet, and
    // reuses them if they do.
    this.providePresenterProvider =
        DoubleCheck.provider(
            EmptyTeamContentModule_ProvidePresenterFactory
                .create(
                    emptyTeamContentModuleParam,
                    rxSchedulersProvider,
                    provideModelProvider,
                    provideViewProvider));
    // It depends only on the context module, so its position in this order does not matter.
    this.provideDialogProvider =
        DoubleCheck.provider(
            EmptyTeamContentContextModule_ProvideDialogFactory
                .create(emptyTeamContentContextModuleParam));
  }

  @Override
  public void inject(EmptyTeamContentFragment emptyTeamContentFragment) {
    injectEmptyTeamContentFragment(emptyTeamContentFragment);
  }

  private EmptyTeamContentFragment injectEmptyTeamContentFragment(
      EmptyTeamContentFragment instance) {
    // The view is fetched before the presenter; because the presenter provider also asks for the
    // view, both calls return the same cached object whichever one builds it first.
    EmptyTeamContentFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    EmptyTeamContentFragment_MembersInjector.injectMPresenter(
        instance, providePresenterProvider.get());
    EmptyTeamContentFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    // inject discards this return value.
    return instance;
  }

  public static final class Builder {
    private EmptyTeamContentContextModule emptyTeamContentContextModule;

    private EmptyTeamContentModule emptyTeamContentModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder emptyTeamContentContextModule(EmptyTeamContentContextModule emptyTeamContentContextModule) {
      // Null is rejected when the module is set, not later at build().
      this.emptyTeamContentContextModule = Preconditions.checkNotNull(emptyTeamContentContextModule);
      return this;
    }

    public Builder emptyTeamContentModule(EmptyTeamContentModule emptyTeamContentModule) {
      this.emptyTeamContentModule = Preconditions.checkNotNull(emptyTeamContentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The context module and AppComponent are required; a missing content module is replaced by a
     * new EmptyTeamContentModule built with its no-argument constructor.
     */
    public EmptyTeamContentComponent build() {
      if (emptyTeamContentContextModule == null) {
        throw new IllegalStateException(
            EmptyTeamContentContextModule.class.getCanonicalName() + " must be set");
      }
      // Example: builder().emptyTeamContentContextModule(m).appComponent(a).build() succeeds with
      // a default content module, while leaving out appComponent throws an IllegalStateException
      // naming AppComponent.
      if (emptyTeamContentModule == null) {
        this.emptyTeamContentModule = new EmptyTeamContentModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEmptyTeamContentComponent(
          emptyTeamContentContextModule, emptyTeamContentModule, appComponent);
    }
  }

  /**
   * Adapts AppComponent.provideApiService to Provider and checks on every call that the result is
   * not null.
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
