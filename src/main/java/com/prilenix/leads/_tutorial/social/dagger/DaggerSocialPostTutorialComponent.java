/*
 * Wires the social post tutorial screen's objects together and injects them into its activity. The
 * builder collects a context module, an optional SocialPostTutorialModule and the AppComponent,
 * and build creates the component. initialize chains providers: the activity feeds the view; the
 * activity and app-level services feed the model; schedulers, model and view feed the presenter.
 * Objects made by the local modules are wrapped in DoubleCheck, so each is created once per
 * component and then shared. App-level objects are fetched from AppComponent on every get, and
 * inject then sets the view, presenter and dialog on the activity.
 */
package com.prilenix.leads._tutorial.social.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads._tutorial.social.SocialPostTutorialActivity;
import com.prilenix.leads._tutorial.social.SocialPostTutorialActivity_MembersInjector;
import com.prilenix.leads._tutorial.social.core.SocialPostTutorialModel;
import com.prilenix.leads._tutorial.social.core.SocialPostTutorialPresenter;
import com.prilenix.leads._tutorial.social.core.SocialPostTutorialView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerSocialPostTutorialComponent implements SocialPostTutorialComponent {
  private final DaggerSocialPostTutorialComponent socialPostTutorialComponent = this;

  private Provider<SocialPostTutorialActivity> provideCoreContextProvider;

  private Provider<SocialPostTutorialView> provideViewProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<Api> provideApiServiceProvider;

  private Provider<RxDialog> provideDialogProvider;

  private Provider<APIServiceHolder> provideApiServiceHolderProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<SocialPostTutorialModel> provideModelProvider;

  private Provider<SocialPostTutorialPresenter> providePresenterProvider;

  /**
   * Private, so instances come only from Builder.build, which has already checked the required
   * parts.
   */
  private DaggerSocialPostTutorialComponent(SocialPostTutorialContextModule socialPostTutorialContextModuleParam, SocialPostTutorialModule socialPostTutorialModuleParam, AppComponent appComponentParam) {

    initialize(socialPostTutorialContextModuleParam, socialPostTutorialModuleParam, appComponentParam);

  }

  public static DaggerSocialPostTutorialComponent.Builder builder() {
    return new DaggerSocialPostTutorialComponent.Builder();
  }

  /**
   * Order matters here: each provider must be assigned before any later line passes it as an
   * argument, otherwise that factory would capture null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final SocialPostTutorialContextModule socialPostTutorialContextModuleParam, final SocialPostTutorialModule socialPostTutorialModuleParam, final AppComponent appComponentParam) {

    // DoubleCheck memoizes the result: the first get calls the module, and later gets return that
    // same activity, so the view and model share one instance.
    this.provideCoreContextProvider = DoubleCheck.provider(SocialPostTutorialContextModule_ProvideCoreContextFactory.create(socialPostTutorialContextModuleParam));

    this.provideViewProvider = DoubleCheck.provider(SocialPostTutorialModule_ProvideViewFactory.create(socialPostTutorialModuleParam, provideCoreContextProvider));

    // Not wrapped in DoubleCheck, so each get asks AppComponent again; any sharing depends on how
    // AppComponent provides it.
    this.rxSchedulersProvider = new AppComponentRxSchedulersProvider(appComponentParam);

    this.provideApiServiceProvider = new AppComponentApiServiceProvider(appComponentParam);

    this.provideDialogProvider = DoubleCheck.provider(SocialPostTutorialContextModule_ProvideDialogFactory.create(socialPostTutorialContextModuleParam));

    this.provideApiServiceHolderProvider = new AppComponentApiServiceHolderProvider(appComponentParam);

    this.rxSharedPreferencesProvider = new AppComponentRxSharedPreferencesProvider(appComponentParam);

    // With a cached model, every later presenter or model request reuses the first model, even if
    // AppComponent would now hand out a different Api or holder.
    this.provideModelProvider = DoubleCheck.provider(SocialPostTutorialModule_ProvideModelFactory.create(socialPostTutorialModuleParam, provideCoreContextProvider, provideApiServiceProvider, rxSharedPreferencesProvider, provideApiServiceHolderProvider));

    // The first presenter get triggers the model get, which reads the cached activity; view and
    // presenter then reuse those cached objects rather than building new ones.
    this.providePresenterProvider = DoubleCheck.provider(SocialPostTutorialModule_ProvidePresenterFactory.create(socialPostTutorialModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));
  }

  @Override
  public void inject(SocialPostTutorialActivity socialPostTutorialActivity) {
    injectSocialPostTutorialActivity(socialPostTutorialActivity);
  }

  /**
   * The view is injected first, and the presenter is built with the same cached view instance that
   * mView receives.
   */
  private SocialPostTutorialActivity injectSocialPostTutorialActivity(SocialPostTutorialActivity instance) {
    SocialPostTutorialActivity_MembersInjector.injectMView(instance, provideViewProvider.get());
    SocialPostTutorialActivity_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    SocialPostTutorialActivity_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  /**
   * Adapts one AppComponent method to a Provider; checkNotNullFromComponent throws if AppComponent
   * returns null, instead of letting null flow into a factory.
   */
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

  private static final class AppComponentApiServiceHolderProvider implements Provider<APIServiceHolder> {
    private final AppComponent appComponent;

    AppComponentApiServiceHolderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public APIServiceHolder get() {
      return Preconditions.checkNotNullFromComponent(appComponent.provideApiServiceHolder());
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

  /**
   * The setters reject null at once and return this for chaining; calling a setter twice replaces
   * the earlier value.
   */
  public static final class Builder {
    private SocialPostTutorialContextModule socialPostTutorialContextModule;

    private SocialPostTutorialModule socialPostTutorialModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public DaggerSocialPostTutorialComponent.Builder socialPostTutorialContextModule(SocialPostTutorialContextModule socialPostTutorialContextModule) {
      this.socialPostTutorialContextModule = Preconditions.checkNotNull(socialPostTutorialContextModule);
      return this;
    }

    public DaggerSocialPostTutorialComponent.Builder socialPostTutorialModule(SocialPostTutorialModule socialPostTutorialModule) {
      this.socialPostTutorialModule = Preconditions.checkNotNull(socialPostTutorialModule);
      return this;
    }

    public DaggerSocialPostTutorialComponent.Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The context module and AppComponent are required, and build throws if either is unset; each
     * call yields a new component with its own cached objects.
     */
    public SocialPostTutorialComponent build() {
      Preconditions.checkBuilderRequirement(socialPostTutorialContextModule, SocialPostTutorialContextModule.class);
      // An omitted SocialPostTutorialModule falls back to a default instance.
      if (socialPostTutorialModule == null) {
        this.socialPostTutorialModule = new SocialPostTutorialModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSocialPostTutorialComponent(socialPostTutorialContextModule, socialPostTutorialModule, appComponent);
    }
  }
}
