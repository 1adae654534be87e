/*
 * Builds the object graph for TranslucentSharedSocialAIActivity by combining two activity-level
 * modules with app-wide services from AppComponent, then injects the result into the activity.
 * initialize only creates providers, so no view, model, presenter or dialog exists until inject
 * first asks for them. The activity, view, model, presenter and dialog providers are memoized per
 * component, so repeated gets and repeated inject calls hand out the same instances. Schedulers,
 * API, preferences and API holder are fetched from AppComponent on each get. Instances are created
 * only through builder(), which checks the required parts before the private constructor runs.
 */
package com.prilenix.leads.a_share_activity.SharedSocialAI.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.a_share_activity.SharedSocialAI.TranslucentSharedSocialAIActivity;
import com.prilenix.leads.a_share_activity.SharedSocialAI.TranslucentSharedSocialAIActivity_MembersInjector;
import com.prilenix.leads.a_share_activity.SharedSocialAI.core.SharedSocialAIActivityModel;
import com.prilenix.leads.a_share_activity.SharedSocialAI.core.SharedSocialAIActivityPresenter;
import com.prilenix.leads.a_share_activity.SharedSocialAI.core.SharedSocialAIActivityView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerSharedSocialAIActivityComponent implements SharedSocialAIActivityComponent {
  /**
   * Each field holds a provider; those assigned through DoubleCheck.provider keep the first value
   * they return, while the AppComponent-backed ones cache nothing.
   */
  private Provider<TranslucentSharedSocialAIActivity> provideCoreContextProvider;

  private Provider<SharedSocialAIActivityView> provideViewProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<Api> provideApiServiceProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<APIServiceHolder> provideApiServiceHolderProvider;

  private Provider<SharedSocialAIActivityModel> provideModelProvider;

  private Provider<SharedSocialAIActivityPresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  private final DaggerSharedSocialAIActivityComponent sharedSocialAIActivityComponent = this;

  private DaggerSharedSocialAIActivityComponent(
      SharedSocialAIActivityContextModule sharedSocialAIActivityContextModuleParam, 
      SharedSocialAIActivityModule sharedSocialAIActivityModuleParam, 
      AppComponent appComponentParam) {
    initialize(sharedSocialAIActivityContextModuleParam, sharedSocialAIActivityModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final SharedSocialAIActivityContextModule sharedSocialAIActivityContextModuleParam,
      final SharedSocialAIActivityModule sharedSocialAIActivityModuleParam,
      final AppComponent appComponentParam) {
    // Order matters here: each provider must already be assigned before it is passed into a
    // factory. The context comes first because view and model read it, and model and view come
    // before the presenter that takes both.
    this.provideCoreContextProvider = DoubleCheck.provider(SharedSocialAIActivityContextModule_ProvideCoreContextFactory.create(sharedSocialAIActivityContextModuleParam));
    this.provideViewProvider = DoubleCheck.provider(SharedSocialAIActivityModule_ProvideViewFactory.create(sharedSocialAIActivityModuleParam, provideCoreContextProvider));
    this.rxSchedulersProvider = new com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSchedulers(appComponentParam);
    this.provideApiServiceProvider = new com_prilenix_leads__base_leadsy_application_builder_AppComponent_provideApiService(appComponentParam);
    this.rxSharedPreferencesProvider = new com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSharedPreferences(appComponentParam);
    this.provideApiServiceHolderProvider = new com_prilenix_leads__base_leadsy_application_builder_AppComponent_provideApiServiceHolder(appComponentParam);
    // The model factory reads the context provider plus three AppComponent providers, so building
    // the model also triggers the AppComponent calls for API, preferences and API holder.
    this.provideModelProvider = DoubleCheck.provider(SharedSocialAIActivityModule_ProvideModelFactory.create(sharedSocialAIActivityModuleParam, provideCoreContextProvider, provideApiServiceProvider, rxSharedPreferencesProvider, provideApiServiceHolderProvider));
    // Because the presenter receives the same memoized view provider that inject uses, the
    // presenter's view and the activity's mView are one object.
    this.providePresenterProvider = DoubleCheck.provider(SharedSocialAIActivityModule_ProvidePresenterFactory.create(sharedSocialAIActivityModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));
    // The dialog depends only on the context module and is created on its first request, after
    // view and presenter during inject.
    this.provideDialogProvider = DoubleCheck.provider(SharedSocialAIActivityContextModule_ProvideDialogFactory.create(sharedSocialAIActivityContextModuleParam));
  }

  @Override
  public void inject(TranslucentSharedSocialAIActivity coreContext) {
    injectTranslucentSharedSocialAIActivity(coreContext);
  }

  /**
   * Injection order is view, presenter, dialog. On a first call the view is created from the
   * context module's activity, then the presenter builds schedulers and the model and reuses that
   * cached view, and finally the dialog is created. A second call on the same component returns
   * all three cached instances.
   */
  private TranslucentSharedSocialAIActivity injectTranslucentSharedSocialAIActivity(
      TranslucentSharedSocialAIActivity instance) {
    TranslucentSharedSocialAIActivity_MembersInjector.injectMView(instance, provideViewProvider.get());
    TranslucentSharedSocialAIActivity_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    TranslucentSharedSocialAIActivity_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  /**
   * Adapters that read a dependency from AppComponent on every get without caching;
   * checkNotNullFromComponent throws NullPointerException if AppComponent returns null.
   */
  private static final class com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSchedulers implements Provider<RxSchedulers> {
    private final AppComponent appComponent;

    com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSchedulers(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSchedulers get() {
      return Preconditions.checkNotNullFromComponent(appComponent.rxSchedulers());
    }
  }

  private static final class com_prilenix_leads__base_leadsy_application_builder_AppComponent_provideApiService implements Provider<Api> {
    private final AppComponent appComponent;

    com_prilenix_leads__base_leadsy_application_builder_AppComponent_provideApiService(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Api get() {
      return Preconditions.checkNotNullFromComponent(appComponent.provideApiService());
    }
  }

  private static final class com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSharedPreferences implements Provider<RxSharedPreferences> {
    private final AppComponent appComponent;

    com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSharedPreferences(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSharedPreferences get() {
      return Preconditions.checkNotNullFromComponent(appComponent.rxSharedPreferences());
    }
  }

  private static final class com_prilenix_leads__base_leadsy_application_builder_AppComponent_provideApiServiceHolder implements Provider<APIServiceHolder> {
    private final AppComponent appComponent;

    com_prilenix_leads__base_leadsy_application_builder_AppComponent_provideApiServiceHolder(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public APIServiceHolder get() {
      return Preconditions.checkNotNullFromComponent(appComponent.provideApiServiceHolder());
    }
  }

  /**
   * Collects the two modules and the AppComponent; each setter rejects null at once with a
   * NullPointerException.
   */
  public static final class Builder {
    private SharedSocialAIActivityContextModule sharedSocialAIActivityContextModule;

    private SharedSocialAIActivityModule sharedSocialAIActivityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder sharedSocialAIActivityContextModule(
        SharedSocialAIActivityContextModule sharedSocialAIActivityContextModule) {
      this.sharedSocialAIActivityContextModule = Preconditions.checkNotNull(sharedSocialAIActivityContextModule);
      return this;
    }

    public Builder sharedSocialAIActivityModule(
        SharedSocialAIActivityModule sharedSocialAIActivityModule) {
      this.sharedSocialAIActivityModule = Preconditions.checkNotNull(sharedSocialAIActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Each build call yields a separate component with its own memoized instances, so two
     * components never share a view, model or presenter.
     */
    public SharedSocialAIActivityComponent build() {
      // The context module and AppComponent are required, and checkBuilderRequirement throws
      // IllegalStateException when either was never set, while the other module falls back to a
      // new default instance.
      Preconditions.checkBuilderRequirement(sharedSocialAIActivityContextModule, SharedSocialAIActivityContextModule.class);
      if (sharedSocialAIActivityModule == null) {
        this.sharedSocialAIActivityModule = new SharedSocialAIActivityModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSharedSocialAIActivityComponent(sharedSocialAIActivityContextModule, sharedSocialAIActivityModule, appComponent);
    }
  }
}
