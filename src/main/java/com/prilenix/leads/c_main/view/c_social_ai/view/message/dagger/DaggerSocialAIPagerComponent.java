/*
 * Assembles the objects behind the social AI pager screen and injects them into its fragment.
 * SocialAIPagerContextModule supplies the fragment and the dialog, and SocialAIPagerModule builds
 * the model, view and presenter. AppComponent supplies the API service holder, shared preferences
 * and schedulers. initialize wires providers in dependency order: fragment, then model, then view,
 * then presenter. Because each module provider is wrapped in DoubleCheck, each is created at most
 * once per component, so the view given to the fragment is the same view passed to the presenter.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.message.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.c_main.view.c_social_ai.view.message.SocialAIPagerFragment;
import com.prilenix.leads.c_main.view.c_social_ai.view.message.SocialAIPagerFragment_MembersInjector;
import com.prilenix.leads.c_main.view.c_social_ai.view.message.core.SocialAIPagerModel;
import com.prilenix.leads.c_main.view.c_social_ai.view.message.core.SocialAIPagerPresenter;
import com.prilenix.leads.c_main.view.c_social_ai.view.message.core.SocialAIPagerView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerSocialAIPagerComponent implements SocialAIPagerComponent {
  private final DaggerSocialAIPagerComponent socialAIPagerComponent = this;

  private Provider<SocialAIPagerFragment> provideCoreContextProvider;

  private Provider<APIServiceHolder> provideApiServiceHolderProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<SocialAIPagerModel> provideModelProvider;

  private Provider<SocialAIPagerView> provideViewProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<SocialAIPagerPresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  private DaggerSocialAIPagerComponent(SocialAIPagerContextModule socialAIPagerContextModuleParam,
      SocialAIPagerModule socialAIPagerModuleParam, AppComponent appComponent) {

    initialize(socialAIPagerContextModuleParam, socialAIPagerModuleParam, appComponent);

  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final SocialAIPagerContextModule socialAIPagerContextModuleParam,
      final SocialAIPagerModule socialAIPagerModuleParam, final AppComponent appComponent) {
    // DoubleCheck caches the first result, so every consumer of the fragment provider in this
    // component gets the same fragment.
    this.provideCoreContextProvider = DoubleCheck.provider(SocialAIPagerContextModule_ProvideCoreContextFactory.create(socialAIPagerContextModuleParam));
    // Providers backed by AppComponent are not wrapped in DoubleCheck here; each get() asks
    // AppComponent again, and any sharing comes from AppComponent itself.
    this.provideApiServiceHolderProvider = new com_prilenix_leads__base_leadsy_application_builder_AppComponent_provideApiServiceHolder(appComponent);
    this.rxSharedPreferencesProvider = new com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSharedPreferences(appComponent);
    // Each provider must be assigned before it is passed into a factory below; reordering these
    // lines would hand a null provider to create.
    this.provideModelProvider = DoubleCheck.provider(SocialAIPagerModule_ProvideModelFactory.create(socialAIPagerModuleParam, provideApiServiceHolderProvider, provideCoreContextProvider, rxSharedPreferencesProvider));
    this.provideViewProvider = DoubleCheck.provider(SocialAIPagerModule_ProvideViewFactory.create(socialAIPagerModuleParam, provideCoreContextProvider, provideModelProvider));
    this.rxSchedulersProvider = new com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSchedulers(appComponent);
    // The presenter factory reuses the same cached model and view providers as the view factory,
    // which ties one presenter to one view and one model.
    this.providePresenterProvider = DoubleCheck.provider(SocialAIPagerModule_ProvidePresenterFactory.create(socialAIPagerModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));
    this.provideDialogProvider = DoubleCheck.provider(SocialAIPagerContextModule_ProvideDialogFactory.create(socialAIPagerContextModuleParam));
  }

  @Override
  public void inject(SocialAIPagerFragment fragment) {
    injectSocialAIPagerFragment(fragment);
  }

  /**
   * The view is fetched before the presenter. When the presenter is built it asks for the view
   * again and gets the cached instance, not a second view.
   */
  private SocialAIPagerFragment injectSocialAIPagerFragment(SocialAIPagerFragment instance) {
    SocialAIPagerFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    SocialAIPagerFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    SocialAIPagerFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  public static final class Builder {
    private SocialAIPagerContextModule socialAIPagerContextModule;

    private SocialAIPagerModule socialAIPagerModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * checkNotNull rejects null at set time, so a missing module surfaces in build rather than
     * later in initialize.
     */
    public Builder socialAIPagerContextModule(SocialAIPagerContextModule socialAIPagerContextModule) {
      this.socialAIPagerContextModule = Preconditions.checkNotNull(socialAIPagerContextModule);
      return this;
    }

    public Builder socialAIPagerModule(SocialAIPagerModule socialAIPagerModule) {
      this.socialAIPagerModule = Preconditions.checkNotNull(socialAIPagerModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public SocialAIPagerComponent build() {
      // The context module has no default and must be set, otherwise build throws; it is the only
      // source of the fragment and the dialog.
      Preconditions.checkBuilderRequirement(socialAIPagerContextModule, SocialAIPagerContextModule.class);
      // SocialAIPagerModule is optional and falls back to a default instance when the caller did
      // not set one.
      if (socialAIPagerModule == null) {
        this.socialAIPagerModule = new SocialAIPagerModule();
      }
      // AppComponent is also required, since the API holder, preferences and schedulers come only
      // from it.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSocialAIPagerComponent(socialAIPagerContextModule, socialAIPagerModule, appComponent);
    }
  }

  /**
   * Adapts AppComponent.provideApiServiceHolder into a Provider so the factories can take it like
   * any other dependency.
   */
  private static final class com_prilenix_leads__base_leadsy_application_builder_AppComponent_provideApiServiceHolder implements Provider<APIServiceHolder> {
    private final AppComponent appComponent;

    com_prilenix_leads__base_leadsy_application_builder_AppComponent_provideApiServiceHolder(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public APIServiceHolder get() {
      APIServiceHolder instance = appComponent.provideApiServiceHolder();
      // A null from AppComponent fails here with NullPointerException at the point of use instead
      // of flowing into the model factory.
      if (instance == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return instance;
    }
  }

  /**
   * Same adapter pattern for shared preferences; a null result throws on every get().
   */
  private static final class com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSharedPreferences implements Provider<RxSharedPreferences> {
    private final AppComponent appComponent;

    com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSharedPreferences(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSharedPreferences get() {
      RxSharedPreferences instance = appComponent.rxSharedPreferences();
      if (instance == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return instance;
    }
  }

  /**
   * Same adapter pattern for schedulers, used only by the presenter factory.
   */
  private static final class com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSchedulers implements Provider<RxSchedulers> {
    private final AppComponent appComponent;

    com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSchedulers(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSchedulers get() {
      RxSchedulers instance = appComponent.rxSchedulers();
      if (instance == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return instance;
    }
  }
}
