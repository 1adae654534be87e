/*
 * Assembles the object graph for the email-choose screen and fills a fragment's view, presenter
 * and dialog fields. The Builder collects a context module, an optional EmailChooseModule and an
 * AppComponent, and build() passes them to the private constructor. initialize() then wires a
 * chain of providers. The fragment, view, model, presenter and dialog providers are wrapped in
 * DoubleCheck, so each object is created at most once per component instance. Schedulers, Api and
 * preferences are fetched from the AppComponent whenever they are requested, and inject() is the
 * only method that pulls objects out of the chain.
 */
package com.prilenix.leads.b_login.view.a_email.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.b_login.view.a_email.EmailChooseFragment;
import com.prilenix.leads.b_login.view.a_email.EmailChooseFragment_MembersInjector;
import com.prilenix.leads.b_login.view.a_email.core.EmailChooseModel;
import com.prilenix.leads.b_login.view.a_email.core.EmailChoosePresenter;
import com.prilenix.leads.b_login.view.a_email.core.EmailChooseView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerEmailChooseComponent implements EmailChooseComponent {
  /**
   * Memoized fragment from the context module; the view and model factories read the fragment
   * through this provider.
   */
  private Provider<EmailChooseFragment> provideCoreContextProvider;

  private Provider<EmailChooseView> provideViewProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<Api> provideApiServiceProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<EmailChooseModel> provideModelProvider;

  private Provider<EmailChoosePresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  private DaggerEmailChooseComponent(EmailChooseContextModule emailChooseContextModuleParam,
      EmailChooseModule emailChooseModuleParam, AppComponent appComponentParam) {

    initialize(emailChooseContextModuleParam, emailChooseModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each factory's create() captures the provider fields that already hold
   * values, so the core context provider must be assigned before the view and model factories are
   * built. Likewise, the view, model and AppComponent providers must exist before the presenter
   * factory. A field assigned later would be captured as null.
   */
  private void initialize(final EmailChooseContextModule emailChooseContextModuleParam,
      final EmailChooseModule emailChooseModuleParam, final AppComponent appComponentParam) {
    this.provideCoreContextProvider =
        DoubleCheck.provider(
            EmailChooseContextModule_ProvideCoreContextFactory.create(
                emailChooseContextModuleParam));
    this.provideViewProvider =
        DoubleCheck.provider(
            EmailChooseModule_ProvideViewFactory.create(
                emailChooseModuleParam, provideCoreContextProvider));
    // These three providers are not memoized, so every get() calls the AppComponent again.
    // Schedulers are read only while building the memoized presenter, and Api and preferences only
    // while building the memoized model, so each lookup runs at most once per component.
    this.rxSchedulersProvider = new RxSchedulersProvider(appComponentParam);
    this.provideApiServiceProvider = new ApiServiceProvider(appComponentParam);
    this.rxSharedPreferencesProvider = new RxSharedPreferencesProvider(appComponentParam);
    this.provideModelProvider =
        DoubleCheck.provider(
            EmailChooseModule_ProvideModelFactory.create(
                emailChooseModuleParam,
                provideCoreContextProvider,
                provideApiServiceProvider,
                rxSharedPreferencesProvider));
    this.providePresenterProvider =
        DoubleCheck.provider(
            EmailChooseModule_ProvidePresenterFactory.create(
                emailChooseModuleParam,
                rxSchedulersProvider,
                provideModelProvider,
                provideViewProvider));
    this.provideDialogProvider =
        DoubleCheck.provider(
            EmailChooseContextModule_ProvideDialogFactory.create(emailChooseContextModuleParam));
  }

  @Override
  public void inject(EmailChooseFragment context) {
    injectEmailChooseFragment(context);
  }

  /**
   * Fields are set in the order view, presenter, dialog. The view provider is memoized, so the
   * presenter requested next receives the same EmailChooseView instance the fragment already
   * holds. That presenter request also builds the model, which resolves the fragment, Api and
   * preferences.
   */
  private EmailChooseFragment injectEmailChooseFragment(EmailChooseFragment instance) {
    EmailChooseFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    EmailChooseFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    EmailChooseFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  public static final class Builder {
    private EmailChooseContextModule emailChooseContextModule;

    private EmailChooseModule emailChooseModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Null is rejected here at once with a NullPointerException rather than later at build time;
     * the other two setters behave the same way.
     */
    public Builder emailChooseContextModule(EmailChooseContextModule emailChooseContextModule) {
      this.emailChooseContextModule = Preconditions.checkNotNull(emailChooseContextModule);
      return this;
    }

    public Builder emailChooseModule(EmailChooseModule emailChooseModule) {
      this.emailChooseModule = Preconditions.checkNotNull(emailChooseModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * build() fails unless both the context module and the AppComponent were set.
     * EmailChooseModule holds no state, so a fresh instance is used when none was given.
     */
    public EmailChooseComponent build() {
      Preconditions.checkBuilderRequirement(emailChooseContextModule, EmailChooseContextModule.class);
      if (emailChooseModule == null) {
        this.emailChooseModule = new EmailChooseModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerEmailChooseComponent(emailChooseContextModule, emailChooseModule, appComponent);
    }
  }

  /**
   * Adapts the AppComponent's scheduler accessor to a Provider. A null result raises a
   * NullPointerException at request time, during inject, not at build.
   */
  private static class RxSchedulersProvider implements Provider<RxSchedulers> {
    private final AppComponent appComponent;

    RxSchedulersProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSchedulers get() {
      return Preconditions.checkNotNull(appComponent.rxSchedulers(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter for the Api service, with the same null check on every get().
   */
  private static class ApiServiceProvider implements Provider<Api> {
    private final AppComponent appComponent;

    ApiServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Api get() {
      return Preconditions.checkNotNull(appComponent.provideApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter for RxSharedPreferences; a null result fails only when the model is first built.
   */
  private static class RxSharedPreferencesProvider implements Provider<RxSharedPreferences> {
    private final AppComponent appComponent;

    RxSharedPreferencesProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSharedPreferences get() {
      return Preconditions.checkNotNull(appComponent.rxSharedPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
