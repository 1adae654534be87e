/*
 * Builds the object graph for the social AI settings screen and fills a SocialAISettingsFragment
 * with its view, presenter and dialog. A Builder collects the context module, the settings module
 * and the app-wide AppComponent. initialize then wires the providers, drawing the API service
 * holder, shared preferences and schedulers from AppComponent through small adapter providers. The
 * model, view, presenter, dialog and context providers are memoized. One component therefore hands
 * out one model shared by the view and the presenter, and the view injected into the fragment is
 * the same one the presenter was built with.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.settings.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.c_main.view.c_social_ai.view.settings.SocialAISettingsFragment;
import com.prilenix.leads.c_main.view.c_social_ai.view.settings.SocialAISettingsFragment_MembersInjector;
import com.prilenix.leads.c_main.view.c_social_ai.view.settings.core.SocialAISettingsModel;
import com.prilenix.leads.c_main.view.c_social_ai.view.settings.core.SocialAISettingsPresenter;
import com.prilenix.leads.c_main.view.c_social_ai.view.settings.core.SocialAISettingsView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

@SuppressWarnings("unchecked")
public final class DaggerSocialAISettingsComponent implements SocialAISettingsComponent {
  private final DaggerSocialAISettingsComponent socialAISettingsComponent = this;

  /**
   * Supplies the fragment from the context module; this fragment is also passed to the model and
   * view factories as their context.
   */
  private Provider<SocialAISettingsFragment> provideCoreContextProvider;

  private Provider<APIServiceHolder> provideApiServiceHolderProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<SocialAISettingsModel> provideModelProvider;

  private Provider<SocialAISettingsView> provideViewProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<SocialAISettingsPresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  private DaggerSocialAISettingsComponent(SocialAISettingsContextModule socialAISettingsContextModuleParam,
      SocialAISettingsModule socialAISettingsModuleParam,
      AppComponent appComponentParam) {

    initialize(socialAISettingsContextModuleParam, socialAISettingsModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final SocialAISettingsContextModule socialAISettingsContextModuleParam,
      final SocialAISettingsModule socialAISettingsModuleParam, final AppComponent appComponentParam) {
    // Order matters here. Each provider must be assigned before it is passed to a later factory,
    // because the factories store the provider reference they receive. Moving a line down would
    // hand a null provider forward, and get() would fail later.
    this.provideCoreContextProvider = DoubleCheck.provider(SocialAISettingsContextModule_ProvideCoreContextFactory.create(socialAISettingsContextModuleParam));
    // The three AppComponent adapters are not memoized, so each of their get() calls asks
    // AppComponent again. Their only users are the memoized model and presenter providers, so each
    // adapter is read at most once per component.
    this.provideApiServiceHolderProvider = new ApiServiceHolderProvider(appComponentParam);
    this.rxSharedPreferencesProvider = new RxSharedPreferencesProvider(appComponentParam);
    this.provideModelProvider = DoubleCheck.provider(SocialAISettingsModule_ProvideModelFactory.create(socialAISettingsModuleParam, provideApiServiceHolderProvider, provideCoreContextProvider, rxSharedPreferencesProvider));
    this.provideViewProvider = DoubleCheck.provider(SocialAISettingsModule_ProvideViewFactory.create(socialAISettingsModuleParam, provideCoreContextProvider, provideModelProvider));
    this.rxSchedulersProvider = new RxSchedulersProvider(appComponentParam);
    // The presenter gets the same model and view instances that the view and the fragment hold,
    // because both come from memoized providers.
    this.providePresenterProvider = DoubleCheck.provider(SocialAISettingsModule_ProvidePresenterFactory.create(socialAISettingsModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));
    this.provideDialogProvider = DoubleCheck.provider(SocialAISettingsContextModule_ProvideDialogFactory.create(socialAISettingsContextModuleParam));
  }

  @Override
  public void inject(SocialAISettingsFragment socialAISettingsFragmentParam) {
    // Calling inject twice on one component gives both fragments the same view, presenter and
    // dialog, since all three providers are memoized.
    injectSocialAISettingsFragment(socialAISettingsFragmentParam);
  }

  private SocialAISettingsFragment injectSocialAISettingsFragment(
      SocialAISettingsFragment instance) {
    // On first use, getting the view also builds the fragment context and the model, so a failure
    // in those module methods surfaces at this line.
    SocialAISettingsFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    SocialAISettingsFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    SocialAISettingsFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  public static final class Builder {
    private SocialAISettingsContextModule socialAISettingsContextModule;

    private SocialAISettingsModule socialAISettingsModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Each setter rejects null at once with a NullPointerException, so a module left unset is
     * caught either here or in build.
     */
    public Builder socialAISettingsContextModule(SocialAISettingsContextModule socialAISettingsContextModuleParam) {
      this.socialAISettingsContextModule = Preconditions.checkNotNull(socialAISettingsContextModuleParam);
      return this;
    }

    public Builder socialAISettingsModule(SocialAISettingsModule socialAISettingsModuleParam) {
      this.socialAISettingsModule = Preconditions.checkNotNull(socialAISettingsModuleParam);
      return this;
    }

    public Builder appComponent(AppComponent appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    public SocialAISettingsComponent build() {
      // The context module and AppComponent have no default, and build throws
      // IllegalStateException if either was not set. When the settings module is omitted, it is
      // created with its no-arg constructor.
      Preconditions.checkBuilderRequirement(socialAISettingsContextModule, SocialAISettingsContextModule.class);
      if (socialAISettingsModule == null) {
        this.socialAISettingsModule = new SocialAISettingsModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSocialAISettingsComponent(socialAISettingsContextModule, socialAISettingsModule, appComponent);
    }
  }

  private static final class RxSchedulersProvider implements Provider<RxSchedulers> {
    private final AppComponent appComponent;

    RxSchedulersProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSchedulers get() {
      // Throws a NullPointerException if AppComponent returns null schedulers, instead of passing
      // null into the presenter.
      return Preconditions.checkNotNullFromComponent(appComponent.rxSchedulers());
    }
  }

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

  private static final class ApiServiceHolderProvider implements Provider<APIServiceHolder> {
    private final AppComponent appComponent;

    ApiServiceHolderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public APIServiceHolder get() {
      return Preconditions.checkNotNullFromComponent(appComponent.provideApiServiceHolder());
    }
  }
}
