/*
 * Builds the object graph for the think page and injects it into a ThinkFragment. The builder
 * requires a ThinkContextModule and an AppComponent, and creates a ThinkModule when none is given.
 * initialize first wires the fragment context, then the Api, preferences and schedulers taken from
 * AppComponent, then the model, view and presenter from ThinkModule, and finally the dialog.
 * Providers wrapped in DoubleCheck return one shared instance per component, so the view and
 * presenter handed to the fragment share the same model.
 */
package com.prilenix.leads.c_main.view.x_train_ai_pager.pages.think.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.think.ThinkFragment;
import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.think.ThinkFragment_MembersInjector;
import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.think.core.ThinkModel;
import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.think.core.ThinkPresenter;
import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.think.core.ThinkView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerThinkComponent implements ThinkComponent {
  private Provider<ThinkFragment> provideCoreContextProvider;

  private Provider<Api> provideApiServiceProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<ThinkModel> provideModelProvider;

  private Provider<ThinkView> provideViewProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<ThinkPresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  private final DaggerThinkComponent thinkComponent = this;

  /**
   * Private, so instances come only from Builder.build, which has already checked the required
   * modules.
   */
  private DaggerThinkComponent(ThinkContextModule thinkContextModuleParam,
      ThinkModule thinkModuleParam, AppComponent appComponentParam) {

    initialize(thinkContextModuleParam, thinkModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final ThinkContextModule thinkContextModuleParam,
      final ThinkModule thinkModuleParam, final AppComponent appComponentParam) {
    this.provideCoreContextProvider = DoubleCheck.provider(ThinkContextModule_ProvideCoreContextFactory.create(thinkContextModuleParam));
    // The three AppComponent-backed providers are not cached: every get() calls AppComponent
    // again, so whether the result is shared is decided there.
    this.provideApiServiceProvider = new ApiServiceProvider(appComponentParam);
    this.rxSharedPreferencesProvider = new RxSharedPreferencesProvider(appComponentParam);
    // DoubleCheck keeps the first ThinkModel, so the view and the presenter built from this
    // component receive the same model.
    this.provideModelProvider = DoubleCheck.provider(ThinkModule_ProvideModelFactory.create(thinkModuleParam, provideApiServiceProvider, provideCoreContextProvider, rxSharedPreferencesProvider));
    this.provideViewProvider = DoubleCheck.provider(ThinkModule_ProvideViewFactory.create(thinkModuleParam, provideCoreContextProvider, provideModelProvider));
    this.rxSchedulersProvider = new RxSchedulersProvider(appComponentParam);
    this.providePresenterProvider = DoubleCheck.provider(ThinkModule_ProvidePresenterFactory.create(thinkModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));
    this.provideDialogProvider = DoubleCheck.provider(ThinkContextModule_ProvideDialogFactory.create(thinkContextModuleParam));
  }

  @Override
  public void inject(ThinkFragment thinkFragment) {
    injectThinkFragment(thinkFragment);
  }

  /**
   * The first view get() also builds the context and model. The presenter then reuses the cached
   * model and view, so the fragment's mView is the same object the presenter holds.
   */
  private ThinkFragment injectThinkFragment(ThinkFragment instance) {
    ThinkFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    ThinkFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    ThinkFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  public static final class Builder {
    private ThinkContextModule thinkContextModule;

    private ThinkModule thinkModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder thinkContextModule(ThinkContextModule thinkContextModule) {
      // A null argument throws at once, not later in build.
      this.thinkContextModule = Preconditions.checkNotNull(thinkContextModule);
      return this;
    }

    public Builder thinkModule(ThinkModule thinkModule) {
      this.thinkModule = Preconditions.checkNotNull(thinkModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ThinkComponent build() {
      // thinkContextModule and appComponent are mandatory: build throws IllegalStateException if
      // either was never set.
      Preconditions.checkBuilderRequirement(thinkContextModule, ThinkContextModule.class);
      // ThinkModule is constructed with no arguments, so a default one is supplied when the caller
      // sets none.
      if (thinkModule == null) {
        this.thinkModule = new ThinkModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerThinkComponent(thinkContextModule, thinkModule, appComponent);
    }
  }

  /**
   * Adapts AppComponent to a Provider. checkNotNullFromComponent throws NullPointerException if
   * provideApiService returns null.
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

  /**
   * Same adapter pattern for the preferences, with the same null check.
   */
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

  /**
   * Same adapter pattern for the schedulers used by the presenter.
   */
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
}
