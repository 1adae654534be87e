/*
 * Builds the object graph for SocialContentFragment and fills its view, presenter and dialog
 * fields. Builder collects two modules and AppComponent, then initialize wires one Provider per
 * binding, so each factory holds the providers of its own dependencies. Bindings local to this
 * screen are wrapped in DoubleCheck, which keeps the first instance for the life of the component,
 * while AppComponent bindings are fetched again on each request. That cache is why the view and
 * the presenter share one SocialContentModel and the presenter gets the view already handed to the
 * fragment. inject is the only entry point and may be called after build.
 */
package com.prilenix.leads.c_main.view.d_social.list.social_content.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.c_main.view.d_social.list.social_content.SocialContentFragment;
import com.prilenix.leads.c_main.view.d_social.list.social_content.SocialContentFragment_MembersInjector;
import com.prilenix.leads.c_main.view.d_social.list.social_content.core.SocialContentModel;
import com.prilenix.leads.c_main.view.d_social.list.social_content.core.SocialContentPresenter;
import com.prilenix.leads.c_main.view.d_social.list.social_content.core.SocialContentView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerSocialContentComponent implements SocialContentComponent {
  private Provider<APIServiceHolder> provideApiServiceHolderProvider;

  // Cached, so the model and the view both receive the same fragment instance that was passed to
  // SocialContentContextModule.
  private Provider<SocialContentFragment> provideCoreContextProvider;

  private Provider<Api> provideApiServiceProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  // Cached: the view factory and the presenter factory both read this provider, so they are handed
  // one shared model rather than two.
  private Provider<SocialContentModel> provideModelProvider;

  private Provider<SocialContentView> provideViewProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<SocialContentPresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  // Private, so instances come only from Builder.build, which has already rejected a missing
  // context module or AppComponent.
  private DaggerSocialContentComponent(SocialContentContextModule socialContentContextModuleParam,
      SocialContentModule socialContentModuleParam, AppComponent appComponentParam) {

    initialize(socialContentContextModuleParam, socialContentModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Assignment order matters: each create call copies the provider fields it is given at that
  // moment, so a provider must be assigned before any factory that depends on it. If the model
  // provider were assigned after the view provider, the view factory would hold null and fail on
  // its first get.
  @SuppressWarnings("unchecked")
  private void initialize(final SocialContentContextModule socialContentContextModuleParam,
      final SocialContentModule socialContentModuleParam, final AppComponent appComponentParam) {

    this.provideCoreContextProvider =
        DoubleCheck.provider(
            SocialContentContextModule_ProvideCoreContextFactory.create(
                socialContentContextModuleParam));

    // These AppComponent-backed providers are not cached here; each get calls AppComponent again,
    // so any sharing depends on AppComponent itself.
    this.provideApiServiceProvider = new ApiServiceProvider(appComponentParam);

    this.rxSharedPreferencesProvider = new RxSharedPreferencesProvider(appComponentParam);

    this.provideApiServiceHolderProvider = new ApiServiceHolderProvider(appComponentParam);

    // The model depends on the fragment, Api, RxSharedPreferences and APIServiceHolder, all of
    // which are assigned above.
    this.provideModelProvider =
        DoubleCheck.provider(
            SocialContentModule_ProvideModelFactory.create(
                socialContentModuleParam,
                provideApiServiceProvider,
                provideCoreContextProvider,
                rxSharedPreferencesProvider,
                provideApiServiceHolderProvider));

    this.provideViewProvider =
        DoubleCheck.provider(
            SocialContentModule_ProvideViewFactory.create(
                socialContentModuleParam, provideCoreContextProvider, provideModelProvider));

    this.rxSchedulersProvider = new RxSchedulersProvider(appComponentParam);

    // The presenter needs the schedulers provider, which is assigned just before it, plus the
    // cached model and view.
    this.providePresenterProvider =
        DoubleCheck.provider(
            SocialContentModule_ProvidePresenterFactory.create(
                socialContentModuleParam,
                rxSchedulersProvider,
                provideModelProvider,
                provideViewProvider));

    // The dialog depends only on the context module, so its position relative to the other
    // providers does not matter.
    this.provideDialogProvider =
        DoubleCheck.provider(
            SocialContentContextModule_ProvideDialogFactory.create(
                socialContentContextModuleParam));
  }

  @Override
  public void inject(SocialContentFragment fragment) {
    injectSocialContentFragment(fragment);
  }

  // The view is resolved first, and through it the model; the presenter then reuses both cached
  // instances. Calling inject again on another fragment would still hand over the objects built
  // for the first one.
  private SocialContentFragment injectSocialContentFragment(SocialContentFragment instance) {
    SocialContentFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    SocialContentFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    SocialContentFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  // Adapts an AppComponent method to Provider; a null result fails with a NullPointerException
  // carrying the message below, rather than being injected.
  private static class ApiServiceHolderProvider implements Provider<APIServiceHolder> {
    private final AppComponent appComponent;

    ApiServiceHolderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public APIServiceHolder get() {
      return Preconditions.checkNotNull(
          appComponent.provideApiServiceHolder(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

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

  // Each setter rejects null right away through checkNotNull; build then checks which modules were
  // never set.
  public static final class Builder {
    private SocialContentContextModule socialContentContextModule;

    private SocialContentModule socialContentModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder socialContentContextModule(
        SocialContentContextModule socialContentContextModule) {
      this.socialContentContextModule = Preconditions.checkNotNull(socialContentContextModule);
      return this;
    }

    public Builder socialContentModule(SocialContentModule socialContentModule) {
      this.socialContentModule = Preconditions.checkNotNull(socialContentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * SocialContentModule has a no-argument constructor, so a missing one is replaced by a new
     * default instance. The context module and AppComponent cannot be defaulted, so a missing one
     * throws IllegalStateException naming the class.
     */
    public SocialContentComponent build() {
      if (socialContentContextModule == null) {
        throw new IllegalStateException(
            SocialContentContextModule.class.getCanonicalName() + " must be set");
      }
      if (socialContentModule == null) {
        this.socialContentModule = new SocialContentModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSocialContentComponent(socialContentContextModule, socialContentModule, appComponent);
    }
  }
}
