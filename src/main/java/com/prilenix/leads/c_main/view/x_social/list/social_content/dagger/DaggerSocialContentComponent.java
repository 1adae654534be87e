/*
 * Builds the dependency graph of the social content screen and injects a SocialContentFragment
 * from it. The builder takes a required context module, an optional content module and the
 * required app-wide AppComponent. From these the constructor wires providers so the fragment feeds
 * the model, fragment and model feed the view, and schedulers, model and view feed the presenter.
 * The module-backed providers are wrapped in DoubleCheck, so one component creates its fragment
 * reference, model, view, presenter and dialog at most once and shares them. Values from
 * AppComponent are requested again on every get.
 */
package com.prilenix.leads.c_main.view.x_social.list.social_content.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.c_main.view.x_social.list.social_content.SocialContentFragment;
import com.prilenix.leads.c_main.view.x_social.list.social_content.SocialContentFragment_MembersInjector;
import com.prilenix.leads.c_main.view.x_social.list.social_content.core.SocialContentModel;
import com.prilenix.leads.c_main.view.x_social.list.social_content.core.SocialContentPresenter;
import com.prilenix.leads.c_main.view.x_social.list.social_content.core.SocialContentView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerSocialContentComponent implements SocialContentComponent {
  /**
   * Supplies the fragment held by the context module; both the model and the view are built from
   * it.
   */
  private Provider<SocialContentFragment> provideCoreContextProvider;

  private Provider<SocialContentView> provideViewProvider;

  private Provider<SocialContentModel> provideModelProvider;

  private Provider<SocialContentPresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  private Provider<Api> provideApiServiceProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<APIServiceHolder> provideApiServiceHolderProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private final DaggerSocialContentComponent socialContentComponent = this;

  /**
   * Private, so instances come only from Builder.build, after the required inputs have been
   * checked.
   */
  private DaggerSocialContentComponent(SocialContentContextModule socialContentContextModule,
      SocialContentModule socialContentModule, AppComponent appComponent) {

    initialize(socialContentContextModule, socialContentModule, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is assigned before a later line passes it to a factory, because create captures
   * the provider object at that moment; moving the model line above the AppComponent adapters
   * would hand the factory null fields.
   */
  private void initialize(final SocialContentContextModule socialContentContextModule,
      final SocialContentModule socialContentModule, final AppComponent appComponent) {
    // DoubleCheck.provider returns the wrapped factory's first result on every later get, with
    // locking so concurrent first calls still create a single instance.
    this.provideCoreContextProvider = DoubleCheck.provider(SocialContentContextModule_ProvideCoreContextFactory.create(socialContentContextModule));
    this.provideApiServiceProvider = new AppComponentApiService(appComponent);
    this.rxSharedPreferencesProvider = new AppComponentRxSharedPreferences(appComponent);
    this.provideApiServiceHolderProvider = new AppComponentApiServiceHolder(appComponent);
    this.provideModelProvider = DoubleCheck.provider(SocialContentModule_ProvideModelFactory.create(socialContentModule, provideApiServiceProvider, provideCoreContextProvider, rxSharedPreferencesProvider, provideApiServiceHolderProvider));
    this.provideViewProvider = DoubleCheck.provider(SocialContentModule_ProvideViewFactory.create(socialContentModule, provideCoreContextProvider, provideModelProvider));
    this.rxSchedulersProvider = new AppComponentRxSchedulers(appComponent);
    this.providePresenterProvider = DoubleCheck.provider(SocialContentModule_ProvidePresenterFactory.create(socialContentModule, rxSchedulersProvider, provideModelProvider, provideViewProvider));
    this.provideDialogProvider = DoubleCheck.provider(SocialContentContextModule_ProvideDialogFactory.create(socialContentContextModule));
  }

  @Override
  public void inject(SocialContentFragment fragment) {
    injectSocialContentFragment(fragment);
  }

  /**
   * Asking for the view first builds the fragment reference and the model; the presenter then
   * reuses those cached model and view objects. The returned fragment is the same object passed
   * in.
   */
  private SocialContentFragment injectSocialContentFragment(SocialContentFragment instance) {
    SocialContentFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    SocialContentFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    SocialContentFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  /**
   * Each of these adapters forwards get to one AppComponent accessor; checkNotNullFromComponent
   * throws if it returns null, so a missing app-level value fails at first use.
   */
  private static final class AppComponentApiService implements Provider<Api> {
    private final AppComponent appComponent;

    AppComponentApiService(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Api get() {
      return Preconditions.checkNotNullFromComponent(appComponent.provideApiService());
    }
  }

  private static final class AppComponentRxSharedPreferences implements Provider<RxSharedPreferences> {
    private final AppComponent appComponent;

    AppComponentRxSharedPreferences(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSharedPreferences get() {
      return Preconditions.checkNotNullFromComponent(appComponent.rxSharedPreferences());
    }
  }

  private static final class AppComponentApiServiceHolder implements Provider<APIServiceHolder> {
    private final AppComponent appComponent;

    AppComponentApiServiceHolder(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public APIServiceHolder get() {
      return Preconditions.checkNotNullFromComponent(appComponent.provideApiServiceHolder());
    }
  }

  private static final class AppComponentRxSchedulers implements Provider<RxSchedulers> {
    private final AppComponent appComponent;

    AppComponentRxSchedulers(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSchedulers get() {
      return Preconditions.checkNotNullFromComponent(appComponent.rxSchedulers());
    }
  }

  /**
   * Each setter rejects null at once, and calling a setter twice keeps only the last value.
   */
  public static final class Builder {
    private SocialContentContextModule socialContentContextModule;

    private SocialContentModule socialContentModule;

    private AppComponent appComponent;

    private Builder() {
    }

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
     * checkBuilderRequirement throws when a required input was never set, so leaving out the
     * context module or AppComponent fails here.
     */
    public SocialContentComponent build() {
      Preconditions.checkBuilderRequirement(socialContentContextModule, SocialContentContextModule.class);
      if (socialContentModule == null) {
        // The default module is stored in the builder, so building again from the same builder
        // reuses this instance.
        this.socialContentModule = new SocialContentModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSocialContentComponent(socialContentContextModule, socialContentModule, appComponent);
    }
  }
}
