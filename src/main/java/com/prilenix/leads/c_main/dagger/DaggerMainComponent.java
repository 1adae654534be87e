/*
 * Builds the object graph for MainActivity. A Builder collects two modules and the
 * application-level AppComponent, the private constructor wires a chain of providers, and inject
 * fills the activity's view, presenter and dialog fields. The activity context, model, view,
 * presenter and dialog are wrapped in DoubleCheck, so each is built once per component and then
 * shared. The four objects borrowed from AppComponent are not cached here and are fetched again on
 * every get.
 */
package com.prilenix.leads.c_main.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.c_main.MainActivity;
import com.prilenix.leads.c_main.MainActivity_MembersInjector;
import com.prilenix.leads.c_main.core.MainModel;
import com.prilenix.leads.c_main.core.MainPresenter;
import com.prilenix.leads.c_main.core.MainView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerMainComponent implements MainComponent {
  private final DaggerMainComponent mainComponent = this;

  private Provider<MainActivity> provideCoreContextProvider;

  private Provider<MainModel> provideModelProvider;

  private Provider<Api> provideApiServiceProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<APIServiceHolder> provideApiServiceHolderProvider;

  private Provider<MainView> provideViewProvider;

  private Provider<MainPresenter> providePresenterProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<RxDialog> provideDialogProvider;

  private DaggerMainComponent(MainContextModule mainContextModuleParam,
      MainModule mainModuleParam, AppComponent appComponentParam) {

    initialize(mainContextModuleParam, mainModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters because each factory receives provider fields by value when it is
   * created. A dependency's provider must be set before the factory that uses it. If the model
   * line ran before the Api provider was assigned, the model factory would hold a null provider
   * and fail on its first get.
   */
  private void initialize(final MainContextModule mainContextModuleParam,
      final MainModule mainModuleParam, final AppComponent appComponentParam) {
    this.provideCoreContextProvider = DoubleCheck.provider(MainContextModule_ProvideCoreContextFactory.create(mainContextModuleParam));
    this.provideApiServiceProvider = new ApiServiceProvider(appComponentParam);
    this.rxSharedPreferencesProvider = new RxSharedPreferencesProvider(appComponentParam);
    this.provideApiServiceHolderProvider = new ApiServiceHolderProvider(appComponentParam);
    // The model depends on the cached activity plus three AppComponent objects. Through
    // DoubleCheck, the first get builds it, and the view and presenter then share that single
    // instance.
    this.provideModelProvider = DoubleCheck.provider(MainModule_ProvideModelFactory.create(mainModuleParam, provideCoreContextProvider, provideApiServiceProvider, rxSharedPreferencesProvider, provideApiServiceHolderProvider));
    this.provideViewProvider = DoubleCheck.provider(MainModule_ProvideViewFactory.create(mainModuleParam, provideCoreContextProvider, provideModelProvider));
    this.rxSchedulersProvider = new RxSchedulersProvider(appComponentParam);
    // The presenter receives the same cached model and view that inject places on the activity, so
    // the activity and its presenter hold one MainView between them.
    this.providePresenterProvider = DoubleCheck.provider(MainModule_ProvidePresenterFactory.create(mainModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));
    this.provideDialogProvider = DoubleCheck.provider(MainContextModule_ProvideDialogFactory.create(mainContextModuleParam));
  }

  @Override
  public void inject(MainActivity materialF5View) {
    injectMainActivity(materialF5View);
  }

  /**
   * Trace: the first view get builds the activity context and then the model, then the view. The
   * presenter get reuses those cached instances instead of building a second model, and the dialog
   * comes separately from MainContextModule. Calling inject twice hands out the same three
   * objects.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    MainActivity_MembersInjector.injectMView(instance, provideViewProvider.get());
    MainActivity_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    MainActivity_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  public static final class Builder {
    private MainContextModule mainContextModule;

    private MainModule mainModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder mainContextModule(MainContextModule mainContextModule) {
      this.mainContextModule = Preconditions.checkNotNull(mainContextModule);
      return this;
    }

    public Builder mainModule(MainModule mainModule) {
      this.mainModule = Preconditions.checkNotNull(mainModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * mainContextModule and appComponent are required, and a missing one makes
     * checkBuilderRequirement throw IllegalStateException. mainModule is optional and defaults to
     * a no-argument MainModule. The setters already reject null arguments with
     * NullPointerException.
     */
    public MainComponent build() {
      Preconditions.checkBuilderRequirement(mainContextModule, MainContextModule.class);
      if (mainModule == null) {
        this.mainModule = new MainModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMainComponent(mainContextModule, mainModule, appComponent);
    }
  }

  /**
   * Bridges to AppComponent without caching, so each get calls provideApiService again. A null
   * result becomes a NullPointerException through checkNotNullFromComponent. The three providers
   * below follow the same pattern for their own AppComponent methods.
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

  private static final class ApiServiceHolderProvider implements Provider<APIServiceHolder> {
    private final AppComponent appComponent;

    ApiServiceHolderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public APIServiceHolder get() {
      return Preconditions.checkNotNullFromComponent(appComponent.provideApiServiceHolder());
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
}
