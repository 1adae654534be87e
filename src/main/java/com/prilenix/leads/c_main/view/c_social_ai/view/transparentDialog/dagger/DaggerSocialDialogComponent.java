/*
 * Wires up the social dialog screen from a context module, a dialog module and the app-wide
 * AppComponent. It builds providers for the fragment, model, view, presenter and RxDialog and
 * injects three of them into a SocialDialogFragment. Builder collects the inputs, and build()
 * checks them and calls the constructor, which runs initialize() once to set every provider field.
 * The fragment, model, view, presenter and dialog providers are wrapped in DoubleCheck, so each
 * value is created at most once per component and then shared. The API service holder, shared
 * preferences and schedulers are requested from AppComponent every time.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.transparentDialog.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.c_main.view.c_social_ai.view.transparentDialog.SocialDialogFragment;
import com.prilenix.leads.c_main.view.c_social_ai.view.transparentDialog.SocialDialogFragment_MembersInjector;
import com.prilenix.leads.c_main.view.c_social_ai.view.transparentDialog.core.SocialDialogModel;
import com.prilenix.leads.c_main.view.c_social_ai.view.transparentDialog.core.SocialDialogPresenter;
import com.prilenix.leads.c_main.view.c_social_ai.view.transparentDialog.core.SocialDialogView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerSocialDialogComponent implements SocialDialogComponent {
  private final DaggerSocialDialogComponent socialDialogComponent = this;

  private Provider<SocialDialogFragment> provideCoreContextProvider;

  private Provider<APIServiceHolder> provideApiServiceHolderProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<SocialDialogModel> provideModelProvider;

  private Provider<SocialDialogView> provideViewProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<SocialDialogPresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  private DaggerSocialDialogComponent(SocialDialogContextModule socialDialogContextModuleParam,
      SocialDialogModule socialDialogModuleParam, AppComponent appComponentParam) {

    initialize(socialDialogContextModuleParam, socialDialogModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final SocialDialogContextModule socialDialogContextModuleParam,
      final SocialDialogModule socialDialogModuleParam, final AppComponent appComponentParam) {
    // Fields must be assigned in dependency order. For example, the model factory receives
    // provideCoreContextProvider and the two AppComponent providers, so those are set first.
    // Moving a line above its inputs would pass null providers into create.
    this.provideCoreContextProvider = DoubleCheck.provider(SocialDialogContextModule_ProvideCoreContextFactory.create(socialDialogContextModuleParam));
    this.provideApiServiceHolderProvider = new AppComponentApiServiceHolderProvider(appComponentParam);
    this.rxSharedPreferencesProvider = new AppComponentRxSharedPreferencesProvider(appComponentParam);
    // The model and view factories read the same cached context provider, so both receive the same
    // fragment instance.
    this.provideModelProvider = DoubleCheck.provider(SocialDialogModule_ProvideModelFactory.create(socialDialogModuleParam, provideApiServiceHolderProvider, provideCoreContextProvider, rxSharedPreferencesProvider));
    this.provideViewProvider = DoubleCheck.provider(SocialDialogModule_ProvideViewFactory.create(socialDialogModuleParam, provideCoreContextProvider, provideModelProvider));
    this.rxSchedulersProvider = new AppComponentRxSchedulersProvider(appComponentParam);
    // The presenter shares the cached model and view providers, so the view injected into the
    // fragment is the same object the presenter was built with.
    this.providePresenterProvider = DoubleCheck.provider(SocialDialogModule_ProvidePresenterFactory.create(socialDialogModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));
    // The dialog depends only on the context module, so its position in this sequence does not
    // matter.
    this.provideDialogProvider = DoubleCheck.provider(SocialDialogContextModule_ProvideDialogFactory.create(socialDialogContextModuleParam));
  }

  @Override
  public void inject(SocialDialogFragment fragment) {
    injectSocialDialogFragment(fragment);
  }

  // Fetches the view, then the presenter, then the dialog. Because these providers are cached,
  // calling inject again on the same component gives the same three objects to the second
  // fragment.
  private SocialDialogFragment injectSocialDialogFragment(
      SocialDialogFragment instance) {
    SocialDialogFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    SocialDialogFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    SocialDialogFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  public static final class Builder {
    private SocialDialogContextModule socialDialogContextModule;

    private SocialDialogModule socialDialogModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder socialDialogContextModule(SocialDialogContextModule socialDialogContextModule) {
      // A null argument fails here through checkNotNull rather than later in build().
      this.socialDialogContextModule = Preconditions.checkNotNull(socialDialogContextModule);
      return this;
    }

    public Builder socialDialogModule(SocialDialogModule socialDialogModule) {
      this.socialDialogModule = Preconditions.checkNotNull(socialDialogModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public SocialDialogComponent build() {
      // Throws IllegalStateException naming the class if the context module was never set.
      Preconditions.checkBuilderRequirement(socialDialogContextModule, SocialDialogContextModule.class);
      // Unlike the other two inputs, a missing SocialDialogModule is replaced with a new default
      // instance instead of causing an error.
      if (socialDialogModule == null) {
        this.socialDialogModule = new SocialDialogModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSocialDialogComponent(socialDialogContextModule, socialDialogModule, appComponent);
    }
  }

  private static final class AppComponentApiServiceHolderProvider implements Provider<APIServiceHolder> {
    private final AppComponent appComponent;

    AppComponentApiServiceHolderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public APIServiceHolder get() {
      // Each get() asks AppComponent again with no caching at this level. A null result throws
      // through checkNotNullFromComponent.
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
}
