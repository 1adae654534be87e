/*
 * Builds the object graph for the social-share fragment and fills the fragment's view, presenter
 * and dialog fields. The Builder collects two modules and the AppComponent, then initialize wires
 * factories into providers. The fragment comes from the context module, the view and model are
 * built from it, and the presenter is built from the model, the view and schedulers taken from the
 * AppComponent. Module-backed providers are wrapped in DoubleCheck, so one component hands out a
 * single instance of each. The AppComponent-backed providers ask the AppComponent again on every
 * get, and nothing is built until inject runs.
 */
package com.prilenix.leads.f_share.Social.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.f_share.Social.ShareSocialFragment;
import com.prilenix.leads.f_share.Social.ShareSocialFragment_MembersInjector;
import com.prilenix.leads.f_share.Social.core.ShareSocialModel;
import com.prilenix.leads.f_share.Social.core.ShareSocialPresenter;
import com.prilenix.leads.f_share.Social.core.ShareSocialView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerShareSocialComponent implements ShareSocialComponent {
  private final DaggerShareSocialComponent shareSocialComponent = this;

  /**
   * Caches the fragment returned by the context module; the view and model factories both read it,
   * so they receive the same fragment object.
   */
  private Provider<ShareSocialFragment> provideCoreContextProvider;

  private Provider<ShareSocialView> provideViewProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<Api> provideApiServiceProvider;

  private Provider<ShareSocialModel> provideModelProvider;

  private Provider<ShareSocialPresenter> providePresenterProvider;

  /**
   * Independent of every other provider here; only the fragment's dialog field uses it.
   */
  private Provider<RxDialog> provideDialogProvider;

  private DaggerShareSocialComponent(ShareSocialContextModule shareSocialContextModuleParam,
      ShareSocialModule shareSocialModuleParam,
      AppComponent appComponentParam) {

    // Providers are only assigned here; no module method runs until a provider's get is called
    // during inject.
    initialize(shareSocialContextModuleParam, shareSocialModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ShareSocialContextModule shareSocialContextModuleParam,
      final ShareSocialModule shareSocialModuleParam, final AppComponent appComponentParam) {
    // Order matters: each factory captures the provider fields passed to it at creation, so a
    // provider must be assigned before any line that passes it. Moving the view provider above
    // this line would hand its factory a null provider.
    this.provideCoreContextProvider = DoubleCheck.provider(ShareSocialContextModule_ProvideCoreContextFactory.create(shareSocialContextModuleParam));
    this.provideViewProvider = DoubleCheck.provider(ShareSocialModule_ProvideViewFactory.create(shareSocialModuleParam, provideCoreContextProvider));
    // These three are not wrapped in DoubleCheck, so each get calls the AppComponent again; any
    // caching is up to the AppComponent.
    this.rxSchedulersProvider = new RxSchedulersProvider(appComponentParam);
    this.rxSharedPreferencesProvider = new RxSharedPreferencesProvider(appComponentParam);
    this.provideApiServiceProvider = new ApiServiceProvider(appComponentParam);
    this.provideModelProvider = DoubleCheck.provider(ShareSocialModule_ProvideModelFactory.create(shareSocialModuleParam, provideCoreContextProvider, rxSharedPreferencesProvider, provideApiServiceProvider));
    // Assigned after the model and view providers it captures; because both are cached, the
    // presenter gets the exact view instance that is injected into the fragment's view field.
    this.providePresenterProvider = DoubleCheck.provider(ShareSocialModule_ProvidePresenterFactory.create(shareSocialModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));
    this.provideDialogProvider = DoubleCheck.provider(ShareSocialContextModule_ProvideDialogFactory.create(shareSocialContextModuleParam));
  }

  @Override
  public void inject(ShareSocialFragment shareSocialFragment) {
    injectShareSocialFragment(shareSocialFragment);
  }

  private ShareSocialFragment injectShareSocialFragment(
      ShareSocialFragment instance) {
    // Getting the presenter first builds the model, which builds the fragment context. Cached
    // instances are reused, so the order of these three calls does not change which objects are
    // injected, and a second inject on the same component reuses the same view, presenter and
    // dialog.
    ShareSocialFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    ShareSocialFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    ShareSocialFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  public static final class Builder {
    private ShareSocialContextModule shareSocialContextModule;

    private ShareSocialModule shareSocialModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder shareSocialContextModule(
        ShareSocialContextModule shareSocialContextModule) {
      this.shareSocialContextModule = Preconditions.checkNotNull(shareSocialContextModule);
      return this;
    }

    public Builder shareSocialModule(ShareSocialModule shareSocialModule) {
      this.shareSocialModule = Preconditions.checkNotNull(shareSocialModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ShareSocialComponent build() {
      // Throws IllegalStateException when the context module was never supplied; the setters
      // themselves reject null with NullPointerException.
      Preconditions.checkBuilderRequirement(shareSocialContextModule, ShareSocialContextModule.class);
      // ShareSocialModule is optional: when it is not set, a fresh instance from its no-argument
      // constructor is used.
      if (shareSocialModule == null) {
        this.shareSocialModule = new ShareSocialModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerShareSocialComponent(shareSocialContextModule, shareSocialModule, appComponent);
    }
  }

  private static final class ApiServiceProvider implements Provider<Api> {
    private final AppComponent appComponent;

    ApiServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Api get() {
      // checkNotNullFromComponent throws NullPointerException if the AppComponent returns null, so
      // a missing API service fails at this point rather than inside the model.
      return Preconditions.checkNotNullFromComponent(appComponent.provideApiService());
    }
  }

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
}
