/*
 * Builds the Dagger object graph for PDFWithScaleActivity and fills its injected fields. The
 * Builder collects a PDFModule, which defaults to a new one, and a required AppComponent. The
 * constructor stores the AppComponent and sets up the providers, and inject() then writes one
 * cached PDFModel and the app-wide RxSharedPreferences into the activity. The preferences always
 * come from the AppComponent. The PDFModel is created by the module on first use and reused by
 * every later inject on the same component.
 */
package com.prilenix.leads.e_prem_pdf;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPDFComponent implements PDFComponent {
  private final DaggerPDFComponent pDFComponent = this;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<PDFModel> provideModelProvider;

  private final AppComponent appComponent;

  private DaggerPDFComponent(PDFModule pDFModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(pDFModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(PDFModule pDFModuleParam, final AppComponent appComponentParam) {
    this.rxSharedPreferencesProvider = new AppComponentRxSharedPreferencesProvider(appComponentParam);
    // DoubleCheck makes PDFModule.provideModel run at most once per component instance, so every
    // activity injected from this component receives the same PDFModel.
    this.provideModelProvider = DoubleCheck.provider(PDFModule_ProvideModelFactory.create(pDFModuleParam, rxSharedPreferencesProvider));
  }

  @Override
  public void inject(PDFWithScaleActivity activity) {
    injectPDFWithScaleActivity(activity);
  }

  private PDFWithScaleActivity injectPDFWithScaleActivity(PDFWithScaleActivity instance) {
    PDFWithScaleActivity_MembersInjector.injectMThemeModel(instance, provideModelProvider.get());
    // The preferences are read directly from the AppComponent rather than through
    // rxSharedPreferencesProvider, and a null result throws NullPointerException here.
    PDFWithScaleActivity_MembersInjector.injectMRxSharedPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.rxSharedPreferences()));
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
    private PDFModule pDFModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder pDFModule(PDFModule pDFModuleParam) {
      this.pDFModule = Preconditions.checkNotNull(pDFModuleParam);
      return this;
    }

    public Builder appComponent(AppComponent appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    public PDFComponent build() {
      // Calling pDFModule(...) is optional; without it a default PDFModule is created here.
      if (pDFModule == null) {
        this.pDFModule = new PDFModule();
      }
      // appComponent(...) must have been called before build(), otherwise this throws
      // IllegalStateException naming AppComponent.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerPDFComponent(pDFModule, appComponent);
    }
  }
}
