/*
 * Assembles the social screen's object graph with Dagger. The builder collects three inputs: the
 * fragment-bound module, the optional view, model and presenter module, and the application
 * component. initialize then wires one provider per dependency. Api, RxSharedPreferences and
 * RxSchedulers come from AppComponent through small adapter providers. The fragment, model, view,
 * presenter and dialog providers are wrapped in DoubleCheck, so each is built at most once per
 * component instance. inject pulls the view, presenter and dialog and writes them into the
 * fragment, so the view and presenter share one model instance.
 */
package com.prilenix.leads.c_main.view.d_social.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.c_main.view.d_social.SocialFragment;
import com.prilenix.leads.c_main.view.d_social.SocialFragment_MembersInjector;
import com.prilenix.leads.c_main.view.d_social.core.SocialModel;
import com.prilenix.leads.c_main.view.d_social.core.SocialPresenter;
import com.prilenix.leads.c_main.view.d_social.core.SocialView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerSocialComponent implements SocialComponent {
  /**
   * Cached, and returns the fragment handed to SocialContextModule; both the model factory and the
   * view factory read from it.
   */
  private Provider<SocialFragment> provideCoreContextProvider;

  private Provider<Api> provideApiServiceProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  /**
   * Cached so that the view and the presenter receive the same SocialModel instead of two separate
   * ones.
   */
  private Provider<SocialModel> provideModelProvider;

  private Provider<SocialView> provideViewProvider;

  /**
   * Not cached: every get() asks AppComponent again, so whether the same schedulers object comes
   * back depends on AppComponent.
   */
  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<SocialPresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  /**
   * Only Builder.build reaches this constructor, after it has checked the required arguments.
   */
  private DaggerSocialComponent(SocialContextModule socialContextModuleParam,
      SocialModule socialModuleParam, AppComponent appComponentParam) {

    initialize(socialContextModuleParam, socialModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters. Each factory stores the provider fields it is given when it is created, so a
   * provider must be assigned before it is passed on. For example, assigning the model provider
   * after the view provider would hand the view factory a null provider, which fails with
   * NullPointerException on its first get().
   */
  private void initialize(final SocialContextModule socialContextModuleParam,
      final SocialModule socialModuleParam, final AppComponent appComponentParam) {
    this.provideCoreContextProvider =
        DoubleCheck.provider(
            SocialContextModule_ProvideCoreContextFactory.create(socialContextModuleParam));
    this.provideApiServiceProvider = new ApiServiceProvider(appComponentParam);
    this.rxSharedPreferencesProvider = new RxSharedPreferencesProvider(appComponentParam);
    this.provideModelProvider =
        DoubleCheck.provider(
            SocialModule_ProvideModelFactory.create(
                socialModuleParam,
                provideApiServiceProvider,
                provideCoreContextProvider,
                rxSharedPreferencesProvider));
    this.provideViewProvider =
        DoubleCheck.provider(
            SocialModule_ProvideViewFactory.create(
                socialModuleParam, provideCoreContextProvider, provideModelProvider));
    this.rxSchedulersProvider = new RxSchedulersProvider(appComponentParam);
    // The presenter depends on the cached model and view providers, so it wraps exactly the view
    // and model that the fragment receives.
    this.providePresenterProvider =
        DoubleCheck.provider(
            SocialModule_ProvidePresenterFactory.create(
                socialModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));
    this.provideDialogProvider =
        DoubleCheck.provider(
            SocialContextModule_ProvideDialogFactory.create(socialContextModuleParam));
  }

  @Override
  public void inject(SocialFragment fragment) {
    injectSocialFragment(fragment);
  }

  /**
   * Every provider used here caches, so the injected view is the one the presenter was built with.
   * A second inject call on this component reuses all three instances rather than building new
   * ones.
   */
  private SocialFragment injectSocialFragment(SocialFragment instance) {
    SocialFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    SocialFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    SocialFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  public static final class Builder {
    private SocialContextModule socialContextModule;

    private SocialModule socialModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder socialContextModule(SocialContextModule socialContextModuleParam) {
      // checkNotNull throws NullPointerException on a null argument, so a bad value fails at this
      // call instead of later in build().
      this.socialContextModule = Preconditions.checkNotNull(socialContextModuleParam);
      return this;
    }

    public Builder socialModule(SocialModule socialModuleParam) {
      this.socialModule = Preconditions.checkNotNull(socialModuleParam);
      return this;
    }

    public Builder appComponent(AppComponent appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    /**
     * The context module and AppComponent are mandatory and raise IllegalStateException when
     * unset. SocialModule takes no constructor arguments, so a default instance is created when
     * none was supplied.
     */
    public SocialComponent build() {
      if (socialContextModule == null) {
        throw new IllegalStateException(
            SocialContextModule.class.getCanonicalName() + " must be set");
      }
      if (socialModule == null) {
        this.socialModule = new SocialModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSocialComponent(socialContextModule, socialModule, appComponent);
    }
  }

  /**
   * Adapts AppComponent.provideApiService to a Provider. Each get() calls it anew and turns a null
   * result into a NullPointerException with the message below.
   */
  private static class ApiServiceProvider implements Provider<Api> {
    private final AppComponent appComponent;

    ApiServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Api get() {
      return Preconditions.checkNotNull(
          appComponent.provideApiService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern for rxSchedulers(): it is queried on every get(), and a null result is
   * rejected.
   */
  private static class RxSchedulersProvider implements Provider<RxSchedulers> {
    private final AppComponent appComponent;

    RxSchedulersProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSchedulers get() {
      return Preconditions.checkNotNull(
          appComponent.rxSchedulers(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern for rxSharedPreferences(): it is queried on every get(), and a null
   * result is rejected.
   */
  private static class RxSharedPreferencesProvider implements Provider<RxSharedPreferences> {
    private final AppComponent appComponent;

    RxSharedPreferencesProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSharedPreferences get() {
      return Preconditions.checkNotNull(
          appComponent.rxSharedPreferences(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
