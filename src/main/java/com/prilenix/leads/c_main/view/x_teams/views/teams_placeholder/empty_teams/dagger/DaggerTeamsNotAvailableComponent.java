/*
 * Builds the dependency graph for the teams-not-available screen and writes its view, presenter
 * and dialog into a TeamsNotAvailableFragment. The Builder collects the context module, an
 * optional screen module and the AppComponent, then the constructor runs initialize to link the
 * factories into providers. Screen-level providers are wrapped in DoubleCheck, so one component
 * creates each of them at most once and every consumer shares it. The Api, preferences and
 * schedulers come from AppComponent each time they are asked for. Build the component first, then
 * call inject.
 */
package com.prilenix.leads.c_main.view.x_teams.views.teams_placeholder.empty_teams.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.c_main.view.x_teams.views.teams_placeholder.empty_teams.TeamsNotAvailableFragment;
import com.prilenix.leads.c_main.view.x_teams.views.teams_placeholder.empty_teams.TeamsNotAvailableFragment_MembersInjector;
import com.prilenix.leads.c_main.view.x_teams.views.teams_placeholder.empty_teams.core.TeamsNotAvailableModel;
import com.prilenix.leads.c_main.view.x_teams.views.teams_placeholder.empty_teams.core.TeamsNotAvailablePresenter;
import com.prilenix.leads.c_main.view.x_teams.views.teams_placeholder.empty_teams.core.TeamsNotAvailableView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerTeamsNotAvailableComponent implements TeamsNotAvailableComponent {
  private final DaggerTeamsNotAvailableComponent teamsNotAvailableComponent = this;

  /**
   * Cached fragment from the context module. It is shared by the model and view factories, so both
   * receive the same fragment instance.
   */
  private Provider<TeamsNotAvailableFragment> provideCoreContextProvider;

  private Provider<Api> provideApiServiceProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<TeamsNotAvailableModel> provideModelProvider;

  private Provider<TeamsNotAvailableView> provideViewProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<TeamsNotAvailablePresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  /**
   * Private, so the Builder is the only way in and its checks always run before any provider is
   * linked.
   */
  private DaggerTeamsNotAvailableComponent(TeamsNotAvailableContextModule teamsNotAvailableContextModuleParam,
      TeamsNotAvailableModule teamsNotAvailableModuleParam, AppComponent appComponentParam) {

    initialize(teamsNotAvailableContextModuleParam, teamsNotAvailableModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")

  private void initialize(final TeamsNotAvailableContextModule teamsNotAvailableContextModuleParam,
      final TeamsNotAvailableModule teamsNotAvailableModuleParam,
      final AppComponent appComponentParam) {
    // The order of these assignments matters. Each factory captures the provider fields passed to
    // it at this moment, so a provider must be assigned before the factories that depend on it. If
    // the model line ran before the api line, the model factory would hold null and fail on its
    // first get.
    this.provideCoreContextProvider = DoubleCheck.provider(TeamsNotAvailableContextModule_ProvideCoreContextFactory.create(teamsNotAvailableContextModuleParam));
    // Not wrapped in DoubleCheck, so each get calls appComponent.provideApiService again; any
    // caching is up to AppComponent.
    this.provideApiServiceProvider = new AppComponentApiServiceProvider(appComponentParam);
    this.rxSharedPreferencesProvider = new AppComponentRxSharedPreferencesProvider(appComponentParam);
    // DoubleCheck memoizes the first result. Both the view and the presenter factory receive this
    // provider, so they share one model instance.
    this.provideModelProvider = DoubleCheck.provider(TeamsNotAvailableModule_ProvideModelFactory.create(teamsNotAvailableModuleParam, provideApiServiceProvider, provideCoreContextProvider, rxSharedPreferencesProvider));
    this.provideViewProvider = DoubleCheck.provider(TeamsNotAvailableModule_ProvideViewFactory.create(teamsNotAvailableModuleParam, provideCoreContextProvider, provideModelProvider));
    this.rxSchedulersProvider = new AppComponentRxSchedulersProvider(appComponentParam);
    // The presenter receives the same cached view that inject later stores in the fragment's
    // mView, so the two refer to one object.
    this.providePresenterProvider = DoubleCheck.provider(TeamsNotAvailableModule_ProvidePresenterFactory.create(teamsNotAvailableModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));
    this.provideDialogProvider = DoubleCheck.provider(TeamsNotAvailableContextModule_ProvideDialogFactory.create(teamsNotAvailableContextModuleParam));
  }

  @Override
  public void inject(TeamsNotAvailableFragment fragment) {
    injectTeamsNotAvailableFragment(fragment);
  }

  /**
   * The view is fetched before the presenter. Because the presenter provider reads the cached view
   * provider, the presenter and the fragment still end up with the same view whichever order is
   * used.
   */
  private TeamsNotAvailableFragment injectTeamsNotAvailableFragment(
      TeamsNotAvailableFragment instance) {
    TeamsNotAvailableFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    TeamsNotAvailableFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    TeamsNotAvailableFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  public static final class Builder {
    private TeamsNotAvailableContextModule teamsNotAvailableContextModule;

    private TeamsNotAvailableModule teamsNotAvailableModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * checkNotNull fails at once on null, so a missing module is reported at the setter rather
     * than during wiring.
     */
    public Builder teamsNotAvailableContextModule(
        TeamsNotAvailableContextModule teamsNotAvailableContextModule) {
      this.teamsNotAvailableContextModule = Preconditions.checkNotNull(teamsNotAvailableContextModule);
      return this;
    }

    public Builder teamsNotAvailableModule(TeamsNotAvailableModule teamsNotAvailableModule) {
      this.teamsNotAvailableModule = Preconditions.checkNotNull(teamsNotAvailableModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The context module and AppComponent are required, and checkBuilderRequirement throws
     * IllegalStateException when either is unset. The screen module is optional and falls back to
     * a new TeamsNotAvailableModule built with its no-argument constructor.
     */
    public TeamsNotAvailableComponent build() {
      Preconditions.checkBuilderRequirement(teamsNotAvailableContextModule, TeamsNotAvailableContextModule.class);
      if (teamsNotAvailableModule == null) {
        this.teamsNotAvailableModule = new TeamsNotAvailableModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerTeamsNotAvailableComponent(teamsNotAvailableContextModule, teamsNotAvailableModule, appComponent);
    }
  }

  /**
   * Adapts an AppComponent method to a Provider. checkNotNullFromComponent throws a
   * NullPointerException if the component returns null.
   */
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

  /**
   * Same adapter pattern for RxSharedPreferences: each get calls the component again and rejects
   * null.
   */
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
   * Same adapter pattern for RxSchedulers, which is read only by the presenter factory.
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
}
