/*
 * Builds the object graph for the sales message screen. The Builder collects a context module, an
 * optional SalesMessageModule and an AppComponent. initialize then chains providers: the model
 * gets the API, fragment, preferences and API holder; the view gets the fragment and model; the
 * presenter gets schedulers, model and view. Module-backed providers are wrapped in DoubleCheck,
 * so each object is built at most once per component and shared, and the view and presenter see
 * the same model. inject hands view, presenter and dialog to a SalesMessageFragment.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.SalesMessageFragment;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.SalesMessageFragment_MembersInjector;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.core.SalesMessageModel;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.core.SalesMessagePresenter;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.core.SalesMessageView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerSalesMessageComponent implements SalesMessageComponent {
  private final DaggerSalesMessageComponent salesMessageComponent = this;

  /**
   * Each provider field is assigned exactly once, in initialize.
   */
  private Provider<Api> provideApiServiceProvider;

  private Provider<SalesMessageFragment> provideCoreContextProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<APIServiceHolder> provideApiServiceHolderProvider;

  private Provider<SalesMessageModel> provideModelProvider;

  private Provider<SalesMessageView> provideViewProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<SalesMessagePresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  /**
   * Private, so instances come only from Builder.build, which has already checked the required
   * inputs.
   */
  private DaggerSalesMessageComponent(SalesMessageContextModule salesMessageContextModuleParam, SalesMessageModule salesMessageModuleParam, AppComponent appComponentParam) {

    initialize(salesMessageContextModuleParam, salesMessageModuleParam, appComponentParam);

  }
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters. Each factory's create stores the providers it is given, so a
   * provider must be assigned before it is passed on. For example, if provideViewProvider were
   * built before provideModelProvider, it would hold null and fail on its first get.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final SalesMessageContextModule salesMessageContextModuleParam, final SalesMessageModule salesMessageModuleParam, final AppComponent appComponentParam) {
    // DoubleCheck.provider caches the first result under double-checked locking, so later gets
    // return that same fragment.
    this.provideCoreContextProvider = DoubleCheck.provider(SalesMessageContextModule_ProvideCoreContextFactory.create(salesMessageContextModuleParam));
    // Not cached here: every get calls AppComponent again, and any reuse depends on AppComponent
    // itself.
    this.provideApiServiceProvider = new com_prilenix_leads__base_leadsy_application_builder_AppComponent_provideApiService(appComponentParam);
    this.rxSharedPreferencesProvider = new com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSharedPreferences(appComponentParam);
    this.provideApiServiceHolderProvider = new com_prilenix_leads__base_leadsy_application_builder_AppComponent_provideApiServiceHolder(appComponentParam);
    this.provideModelProvider = DoubleCheck.provider(SalesMessageModule_ProvideModelFactory.create(salesMessageModuleParam, provideApiServiceProvider, provideCoreContextProvider, rxSharedPreferencesProvider, provideApiServiceHolderProvider));
    this.provideViewProvider = DoubleCheck.provider(SalesMessageModule_ProvideViewFactory.create(salesMessageModuleParam, provideCoreContextProvider, provideModelProvider));
    this.rxSchedulersProvider = new com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSchedulers(appComponentParam);
    // The presenter's factory resolves the view provider, which resolves the model provider. Both
    // are cached, so the presenter receives the same view and model objects that inject hands out.
    this.providePresenterProvider = DoubleCheck.provider(SalesMessageModule_ProvidePresenterFactory.create(salesMessageModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));
    this.provideDialogProvider = DoubleCheck.provider(SalesMessageContextModule_ProvideDialogFactory.create(salesMessageContextModuleParam));
  }

  @Override
  public void inject(SalesMessageFragment target) {
    injectSalesMessageFragment(target);
  }

  /**
   * The view is resolved first, which builds the model on the way. The presenter then reuses both
   * cached objects, and the dialog is independent of them.
   */
  private SalesMessageFragment injectSalesMessageFragment(SalesMessageFragment instance) {
    SalesMessageFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    SalesMessageFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    SalesMessageFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  /**
   * Collects module instances and the parent AppComponent before construction; each setter rejects
   * null immediately.
   */
  public static final class Builder {
    private SalesMessageContextModule salesMessageContextModule;

    private SalesMessageModule salesMessageModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder salesMessageContextModule(SalesMessageContextModule salesMessageContextModule) {
      // Preconditions.checkNotNull throws NullPointerException on a null argument, so a missing
      // module surfaces at the call site rather than in build.
      this.salesMessageContextModule = Preconditions.checkNotNull(salesMessageContextModule);
      return this;
    }

    public Builder salesMessageModule(SalesMessageModule salesMessageModule) {
      this.salesMessageModule = Preconditions.checkNotNull(salesMessageModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The context module and AppComponent are required, and checkBuilderRequirement throws
     * IllegalStateException naming the missing class. SalesMessageModule is optional and falls
     * back to its no-argument constructor.
     */
    public SalesMessageComponent build() {
      Preconditions.checkBuilderRequirement(salesMessageContextModule, SalesMessageContextModule.class);
      if (salesMessageModule == null) {
        this.salesMessageModule = new SalesMessageModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSalesMessageComponent(salesMessageContextModule, salesMessageModule, appComponent);
    }
  }

  /**
   * Adapts one AppComponent accessor to a Provider so the module factories can take it like any
   * other dependency. The three classes below follow the same pattern.
   */
  private static final class com_prilenix_leads__base_leadsy_application_builder_AppComponent_provideApiService implements Provider<Api> {
    private final AppComponent appComponent;

    com_prilenix_leads__base_leadsy_application_builder_AppComponent_provideApiService(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Api get() {
      // checkNotNullFromComponent throws NullPointerException if AppComponent returns null, so a
      // null never reaches the model factory.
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
}
