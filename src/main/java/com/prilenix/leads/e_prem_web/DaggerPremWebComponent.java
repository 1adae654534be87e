/*
 * Builds the Dagger object graph for PremWebActivity and fills its injected fields. The Builder
 * collects a PremWebModule, which defaults to a new one, and a required AppComponent. The
 * constructor stores the AppComponent and sets up the providers, and inject() then writes one
 * cached PremWebModel and the app-wide RxSharedPreferences into the activity. The preferences
 * always come from the AppComponent. The model is created by the module on first use and reused by
 * every later inject on the same component.
 */
package com.prilenix.leads.e_prem_web;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPremWebComponent implements PremWebComponent {
  private final DaggerPremWebComponent premWebComponent = this;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<PremWebModel> provideModelProvider;

  private final AppComponent appComponent;

  private DaggerPremWebComponent(PremWebModule premWebModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(premWebModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(PremWebModule premWebModuleParam, final AppComponent appComponentParam) {
    this.rxSharedPreferencesProvider = new AppComponentRxSharedPreferencesProvider(appComponentParam);
    // DoubleCheck makes PremWebModule.provideModel run at most once per component instance, so
    // every activity injected from this component shares one PremWebModel.
    this.provideModelProvider = DoubleCheck.provider(PremWebModule_ProvideModelFactory.create(premWebModuleParam, rxSharedPreferencesProvider));
  }

  @Override
  public void inject(PremWebActivity activity) {
    injectPremWebActivity(activity);
  }

  private PremWebActivity injectPremWebActivity(PremWebActivity instance) {
    PremWebActivity_MembersInjector.injectMThemeModel(instance, provideModelProvider.get());
    // The preferences are read directly from the AppComponent rather than through
    // rxSharedPreferencesProvider, and a null result throws NullPointerException here.
    PremWebActivity_MembersInjector.injectMRxSharedPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.rxSharedPreferences()));
    return instance;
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

  public static final class Builder {
    private PremWebModule premWebModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder premWebModule(PremWebModule premWebModuleParam) {
      this.premWebModule = Preconditions.checkNotNull(premWebModuleParam);
      return this;
    }

    public Builder appComponent(AppComponent appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    public PremWebComponent build() {
      // Calling premWebModule(...) is optional; without it a default PremWebModule is created
      // here.
      if (premWebModule == null) {
        this.premWebModule = new PremWebModule();
      }
      // appComponent(...) must have been called before build(), otherwise this throws
      // IllegalStateException naming AppComponent.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerPremWebComponent(premWebModule, appComponent);
    }
  }
}
