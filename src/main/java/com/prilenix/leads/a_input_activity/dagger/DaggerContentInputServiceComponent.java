/*
 * Wires ContentInputService to its model, using dependencies taken from an AppComponent. The
 * Builder collects an optional module and the required AppComponent, and build passes both to the
 * constructor. initialize wraps three AppComponent accessors as providers and combines them,
 * through the module factory, into one DoubleCheck-wrapped model provider. inject then writes that
 * model into a service's mModel field. Because the model provider is memoized, every service
 * injected through one component instance receives the same model object.
 */
package com.prilenix.leads.a_input_activity.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.a_input_activity.ContentInputService;
import com.prilenix.leads.a_input_activity.ContentInputService_MembersInjector;
import com.prilenix.leads.a_input_activity.core.ContentInputServiceModel;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class DaggerContentInputServiceComponent implements ContentInputServiceComponent {
  private Provider<ContentInputServiceModel> provideModelProvider;

  private Provider<APIServiceHolder> provideApiServiceHolderProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private final DaggerContentInputServiceComponent contentInputServiceComponent = this;

  private DaggerContentInputServiceComponent(ContentInputServiceModule contentInputServiceModuleParam,
      AppComponent appComponentParam) {

    initialize(contentInputServiceModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The three dependency providers are assigned before the model provider is built. The factory
   * captures the references it is given at creation, so building it first would hand it nulls.
   */
  private void initialize(final ContentInputServiceModule contentInputServiceModuleParam,
      final AppComponent appComponentParam) {
    this.provideApiServiceHolderProvider = new com_prilenix_leads__base_leadsy_application_builder_AppComponent_provideApiServiceHolder(appComponentParam);
    this.rxSchedulersProvider = new com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSchedulers(appComponentParam);
    this.rxSharedPreferencesProvider = new com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSharedPreferences(appComponentParam);
    // DoubleCheck.provider builds the model on the first get() under a lock and returns that same
    // instance on later calls. As a result, the AppComponent accessors are consulted only during
    // that first call.
    this.provideModelProvider = DoubleCheck.provider(ContentInputServiceModule_ProvideModelFactory.create(contentInputServiceModuleParam, provideApiServiceHolderProvider, rxSchedulersProvider, rxSharedPreferencesProvider));
  }

  @Override
  public void inject(ContentInputService contentInputService) {
    injectContentInputService(contentInputService);
  }

  /**
   * Uses the injector's static setter rather than an injector instance, passing the memoized
   * model.
   */
  private ContentInputService injectContentInputService(ContentInputService instance) {
    ContentInputService_MembersInjector.injectMModel(instance, provideModelProvider.get());
    return instance;
  }

  public static final class Builder {
    private ContentInputServiceModule contentInputServiceModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder contentInputServiceModule(
        ContentInputServiceModule contentInputServiceModule) {
      // A null argument is rejected here with a NullPointerException, so a null can only reach
      // build if this setter is never called.
      this.contentInputServiceModule = Preconditions.checkNotNull(contentInputServiceModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ContentInputServiceComponent build() {
      // The module is optional: if the builder never received one, a default
      // ContentInputServiceModule is made with its no-argument constructor.
      if (contentInputServiceModule == null) {
        this.contentInputServiceModule = new ContentInputServiceModule();
      }
      // AppComponent has no default, so build throws an IllegalStateException if appComponent(...)
      // was never called.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerContentInputServiceComponent(contentInputServiceModule, appComponent);
    }
  }

  /**
   * Adapter that exposes one AppComponent accessor as a Provider. Each get() calls the accessor
   * again and throws a NullPointerException if it returns null. The two classes below follow the
   * same pattern for the schedulers and the preferences.
   */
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
}
