/*
 * Dagger component that gives each BaseRxFragmentDialogFullScreen its FullScreenDialogModel.
 * initialize feeds two providers, which read RxSchedulers and RxSharedPreferences from
 * AppComponent, into the module's model factory and wraps that factory in DoubleCheck. The first
 * inject therefore builds the model, and later injects through the same component receive that
 * same object. The builder requires an AppComponent; the module may be left out.
 */
package com.prilenix.leads._base_leadsy.dialogs.full_screen.base.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.dialogs.full_screen.BaseRxFragmentDialogFullScreen;
import com.prilenix.leads._base_leadsy.dialogs.full_screen.BaseRxFragmentDialogFullScreen_MembersInjector;
import com.prilenix.leads._base_leadsy.dialogs.full_screen.base.core.FullScreenDialogModel;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class DaggerFullScreenDialogComponent implements FullScreenDialogComponent {
  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<FullScreenDialogModel> provideModelProvider;

  private DaggerFullScreenDialogComponent(FullScreenDialogModule fullScreenDialogModuleParam, AppComponent appComponent) {
    initialize(fullScreenDialogModuleParam, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final FullScreenDialogModule fullScreenDialogModuleParam, final AppComponent appComponent) {
    this.rxSchedulersProvider = new AppComponentRxSchedulersProvider(appComponent);
    this.rxSharedPreferencesProvider = new AppComponentRxSharedPreferencesProvider(appComponent);
    // Order matters: the two AppComponent providers must exist before they are passed to the
    // factory, which stores them. DoubleCheck makes one model per component instance, so two
    // dialogs injected by one component share it.
    this.provideModelProvider = DoubleCheck.provider(FullScreenDialogModule_ProvideModelFactory.create(fullScreenDialogModuleParam, rxSchedulersProvider, rxSharedPreferencesProvider));
  }

  @Override
  public void inject(BaseRxFragmentDialogFullScreen context) {
    injectBaseRxFragmentDialogFullScreen(context);
  }

  private BaseRxFragmentDialogFullScreen injectBaseRxFragmentDialogFullScreen(BaseRxFragmentDialogFullScreen instance) {
    // The first call here runs provideModel, pulling schedulers and preferences from AppComponent;
    // later calls return the stored model.
    BaseRxFragmentDialogFullScreen_MembersInjector.injectMModel(instance, provideModelProvider.get());
    return instance;
  }

  private static final class AppComponentRxSchedulersProvider implements Provider<RxSchedulers> {
    private final AppComponent appComponent;

    AppComponentRxSchedulersProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSchedulers get() {
      // Throws NullPointerException if AppComponent returns null.
      return Preconditions.checkNotNullFromComponent(appComponent.rxSchedulers());
    }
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
    private FullScreenDialogModule fullScreenDialogModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder fullScreenDialogModule(FullScreenDialogModule fullScreenDialogModule) {
      this.fullScreenDialogModule = Preconditions.checkNotNull(fullScreenDialogModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public FullScreenDialogComponent build() {
      // If no module was set, one is made with its no-argument constructor, so
      // fullScreenDialogModule(...) is needed only to supply a different instance.
      if (fullScreenDialogModule == null) {
        this.fullScreenDialogModule = new FullScreenDialogModule();
      }
      // Unlike the module, AppComponent has no default, and build throws IllegalStateException if
      // it was never set.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerFullScreenDialogComponent(fullScreenDialogModule, appComponent);
    }
  }
}
