/*
 * Builds and holds the object graph for the source-list screen and injects it into a
 * SourceListFragment. A Builder collects a context module, an optional list module and the
 * app-wide AppComponent. initialize then wires providers in dependency order: first the fragment
 * and the app-level services, then the model (API, fragment, preferences), the view (fragment,
 * model), the presenter (schedulers, model, view) and the dialog. Screen-level providers are
 * wrapped with DoubleCheck so each returns one shared instance per component, while the three
 * AppComponent adapters ask the app component on every call.
 */
package com.prilenix.leads.e_list_source.view.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.e_list_source.view.SourceListFragment;
import com.prilenix.leads.e_list_source.view.SourceListFragment_MembersInjector;
import com.prilenix.leads.e_list_source.view.core.SourceListModel;
import com.prilenix.leads.e_list_source.view.core.SourceListPresenter;
import com.prilenix.leads.e_list_source.view.core.SourceListView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "deprecation"
})
public final class DaggerSourceListComponent implements SourceListComponent {
  private final DaggerSourceListComponent sourceListComponent = this;

  private Provider<Api> provideApiServiceProvider;

  private Provider<SourceListFragment> provideCoreContextProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<SourceListModel> provideModelProvider;

  private Provider<SourceListView> provideViewProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<SourceListPresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  // Private, so instances come only from Builder.build.
  private DaggerSourceListComponent(SourceListContextModule sourceListContextModuleParam,
      SourceListModule sourceListModuleParam, AppComponent appComponentParam) {

    initialize(sourceListContextModuleParam, sourceListModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final SourceListContextModule sourceListContextModuleParam,
      final SourceListModule sourceListModuleParam, final AppComponent appComponentParam) {

    // DoubleCheck caches the first result, so the fragment, model, view, presenter and dialog are
    // each created at most once for this component.
    this.provideCoreContextProvider = DoubleCheck.provider(SourceListContextModule_ProvideCoreContextFactory.create(sourceListContextModuleParam));
    this.provideApiServiceProvider = new AppComponentApiServiceProvider(appComponentParam);
    this.rxSharedPreferencesProvider = new AppComponentRxSharedPreferencesProvider(appComponentParam);
    // Example: the first get on providePresenterProvider resolves schedulers, then creates the
    // model here, then the view, which reuses the cached model, and finally the presenter.
    provideModelProvider = DoubleCheck.provider(SourceListModule_ProvideModelFactory.create(sourceListModuleParam, provideApiServiceProvider, provideCoreContextProvider, rxSharedPreferencesProvider));
    this.provideViewProvider = DoubleCheck.provider(SourceListModule_ProvideViewFactory.create(sourceListModuleParam, provideCoreContextProvider, provideModelProvider));
    this.rxSchedulersProvider = new AppComponentRxSchedulersProvider(appComponentParam);
    this.providePresenterProvider = DoubleCheck.provider(SourceListModule_ProvidePresenterFactory.create(sourceListModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));
    this.provideDialogProvider = DoubleCheck.provider(SourceListContextModule_ProvideDialogFactory.create(sourceListContextModuleParam));
  }

  @Override
  public void inject(SourceListFragment fragment) {
    injectSourceListFragment(fragment);
  }

  // Injects in the order view, presenter, dialog; the presenter's own request for the view returns
  // the instance already cached, so the fragment and the presenter share one view.
  private SourceListFragment injectSourceListFragment(SourceListFragment instance) {
    SourceListFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    SourceListFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    SourceListFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  // Adapts the AppComponent's rxSharedPreferences method to a Provider; each get calls through
  // again without caching and throws if the app component returns null.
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

  // Same adapter pattern for schedulers, used only by the presenter factory.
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

  // Same adapter pattern for the API service, used only by the model factory.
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

  // Collects the component's inputs; each setter rejects null immediately instead of waiting for
  // build.
  public static final class Builder {
    private SourceListContextModule sourceListContextModule;

    private SourceListModule sourceListModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder sourceListContextModule(SourceListContextModule sourceListContextModule) {
      this.sourceListContextModule = Preconditions.checkNotNull(sourceListContextModule);
      return this;
    }

    public Builder sourceListModule(SourceListModule sourceListModule) {
      this.sourceListModule = Preconditions.checkNotNull(sourceListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public SourceListComponent build() {
      // The context module and the app component are required, and build throws without them,
      // while the list module falls back to a new instance created with no arguments.
      Preconditions.checkBuilderRequirement(sourceListContextModule, SourceListContextModule.class);
      if (sourceListModule == null) {
        this.sourceListModule = new SourceListModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSourceListComponent(sourceListContextModule, sourceListModule, appComponent);
    }
  }
}
