/*
 * Builds and holds the object graph for one landing fragment. The Builder collects the two landing
 * modules and an AppComponent, and the constructor wires providers for the fragment, model, view,
 * presenter and dialog. Providers for the API, preferences and schedulers forward to AppComponent
 * on every get(). The landing providers are wrapped in DoubleCheck, so each object is made once
 * per component and then reused. inject() pulls the view, presenter and dialog and writes them
 * into the fragment through LandingsFragment_MembersInjector.
 */
package com.prilenix.leads.c_main.view.c_landing.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.c_main.view.c_landing.LandingsFragment;
import com.prilenix.leads.c_main.view.c_landing.LandingsFragment_MembersInjector;
import com.prilenix.leads.c_main.view.c_landing.core.LandingsFragmentModel;
import com.prilenix.leads.c_main.view.c_landing.core.LandingsFragmentPresenter;
import com.prilenix.leads.c_main.view.c_landing.core.LandingsFragmentView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

@SuppressWarnings("all")
public final class DaggerLandingsFragmentComponent implements LandingsFragmentComponent {
  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<LandingsFragment> provideCoreContextProvider;

  private Provider<Api> provideApiServiceProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<LandingsFragmentModel> provideModelProvider;

  private Provider<LandingsFragmentView> provideViewProvider;

  private Provider<LandingsFragmentPresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  private DaggerLandingsFragmentComponent(
      LandingsFragmentContextModule landingsFragmentContextModuleParam,
      LandingsFragmentModule landingsFragmentModuleParam,
      AppComponent appComponentParam) {

    initialize(landingsFragmentContextModuleParam, landingsFragmentModuleParam, appComponentParam);

  }

  /**
   * Entry point; the required module and AppComponent must be set on the returned Builder before
   * build().
   */
  public static Builder builder() {
    return new Builder();
  }


  /**
   * Assignment order matters because each factory captures the provider fields as they are at this
   * moment. Context, API and preferences must exist before the model, the model before the view,
   * and schedulers, model and view before the presenter. Moving a line up would hand a null
   * provider to a factory, and its first get() would fail with NullPointerException. No object is
   * created here; creation starts in inject().
   */
  private void initialize(final LandingsFragmentContextModule landingsFragmentContextModuleParam, final LandingsFragmentModule landingsFragmentModuleParam, final AppComponent appComponentParam) {

    // DoubleCheck keeps the first result, so every later get() returns the same fragment.
    this.provideCoreContextProvider = DoubleCheck.provider(LandingsFragmentContextModule_ProvideCoreContextFactory.create(landingsFragmentContextModuleParam));
    // Not cached: each get() calls into appComponent again.
    this.provideApiServiceProvider = new com_prilenix_leads__base_leadsy_application_builder_AppComponent_provideApiService(appComponentParam);
    this.rxSharedPreferencesProvider = new com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSharedPreferences(appComponentParam);
    // Cached, so the view and the presenter, which both read this provider, receive one shared
    // model.
    this.provideModelProvider = DoubleCheck.provider(LandingsFragmentModule_ProvideModelFactory.create(landingsFragmentModuleParam, provideApiServiceProvider, provideCoreContextProvider, rxSharedPreferencesProvider));
    this.provideViewProvider = DoubleCheck.provider(LandingsFragmentModule_ProvideViewFactory.create(landingsFragmentModuleParam, provideCoreContextProvider, provideModelProvider));
    this.rxSchedulersProvider = new com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSchedulers(appComponentParam);
    this.providePresenterProvider = DoubleCheck.provider(LandingsFragmentModule_ProvidePresenterFactory.create(landingsFragmentModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));
    // Also cached, so one RxDialog exists per component, built on the first inject() from the
    // fragment's context at that time.
    this.provideDialogProvider = DoubleCheck.provider(LandingsFragmentContextModule_ProvideDialogFactory.create(landingsFragmentContextModuleParam));
  }

  @Override
  public void inject(LandingsFragment activityMain) {
    injectLandingsFragment(activityMain);
  }

  /**
   * Example trace: provideViewProvider.get() builds the fragment, API, preferences and model, then
   * the view. providePresenterProvider.get() then only fetches schedulers and reuses the cached
   * model and view, and the dialog comes last. A second inject() on the same component writes the
   * same cached instances.
   */
  private LandingsFragment injectLandingsFragment(LandingsFragment instance) {
    LandingsFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    LandingsFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    LandingsFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  public static final class Builder {
    private LandingsFragmentContextModule landingsFragmentContextModule;

    private LandingsFragmentModule landingsFragmentModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder landingsFragmentContextModule(LandingsFragmentContextModule landingsFragmentContextModule) {
      this.landingsFragmentContextModule = Preconditions.checkNotNull(landingsFragmentContextModule);
      return this;
    }

    public Builder landingsFragmentModule(LandingsFragmentModule landingsFragmentModule) {
      this.landingsFragmentModule = Preconditions.checkNotNull(landingsFragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The context module and AppComponent are required, and a missing one throws
     * IllegalStateException naming its class. The landing module takes no constructor arguments,
     * so a default instance is made when none was set.
     */
    public LandingsFragmentComponent build() {
      if (landingsFragmentContextModule == null) {
        throw new IllegalStateException(LandingsFragmentContextModule.class.getCanonicalName() + " must be set");
      }
      if (landingsFragmentModule == null) {
        this.landingsFragmentModule = new LandingsFragmentModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLandingsFragmentComponent(landingsFragmentContextModule, landingsFragmentModule, appComponent);
    }
  }

  /**
   * Adapts AppComponent.provideApiService() to a Provider without caching; a null result becomes a
   * NullPointerException carrying the message below.
   */
  private static class com_prilenix_leads__base_leadsy_application_builder_AppComponent_provideApiService implements Provider<Api> {
    private final AppComponent appComponent;

    com_prilenix_leads__base_leadsy_application_builder_AppComponent_provideApiService(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Api get() {
      return Preconditions.checkNotNull(appComponent.provideApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same uncached adapter shape, for AppComponent.rxSharedPreferences().
   */
  private static class com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSharedPreferences implements Provider<RxSharedPreferences> {
    private final AppComponent appComponent;

    com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSharedPreferences(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSharedPreferences get() {
      return Preconditions.checkNotNull(appComponent.rxSharedPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter shape, for AppComponent.rxSchedulers(). Because the presenter is cached, it is
   * normally asked once per component.
   */
  private static class com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSchedulers implements Provider<RxSchedulers> {
    private final AppComponent appComponent;

    com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSchedulers(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSchedulers get() {
      return Preconditions.checkNotNull(appComponent.rxSchedulers(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
