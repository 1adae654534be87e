/*
 * Builds the objects for the team preview pager screen and uses them to fill a
 * TeamPreviewPagerFragment with its view, presenter and dialog. The Builder collects a context
 * module, an optional pager module and an AppComponent. initialize then chains providers: the
 * model draws on the API service holder, the fragment and RxSharedPreferences; the view draws on
 * the fragment and the model; the presenter draws on the schedulers, the model and the view.
 * Providers wrapped in DoubleCheck create their object once per component and reuse it, so the
 * view and the presenter share one model. The three AppComponent-backed providers ask the
 * AppComponent again on every get.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.TeamPreviewPagerFragment;
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.TeamPreviewPagerFragment_MembersInjector;
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.core.TeamPreviewPagerModel;
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.core.TeamPreviewPagerPresenter;
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.core.TeamPreviewPagerView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerTeamPreviewPagerComponent implements TeamPreviewPagerComponent {
  private Provider<TeamPreviewPagerFragment> provideCoreContextProvider;

  private Provider<APIServiceHolder> provideApiServiceHolderProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<TeamPreviewPagerModel> provideModelProvider;

  private Provider<TeamPreviewPagerView> provideViewProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<TeamPreviewPagerPresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  private final DaggerTeamPreviewPagerComponent teamPreviewPagerComponent = this;

  private DaggerTeamPreviewPagerComponent(
      TeamPreviewPagerContextModule teamPreviewPagerContextModuleParam,
      TeamPreviewPagerModule teamPreviewPagerModuleParam, AppComponent appComponentParam) {

    initialize(teamPreviewPagerContextModuleParam, teamPreviewPagerModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: the factories store the provider references given to create, so each field must
   * be assigned before it is passed on, or the factory would keep a null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final TeamPreviewPagerContextModule teamPreviewPagerContextModuleParam,
      final TeamPreviewPagerModule teamPreviewPagerModuleParam, final AppComponent appComponentParam) {
    // DoubleCheck builds lazily on the first get and returns that same object for the rest of this
    // component's life.
    this.provideCoreContextProvider = DoubleCheck.provider(TeamPreviewPagerContextModule_ProvideCoreContextFactory.create(teamPreviewPagerContextModuleParam));
    // These adapters cache nothing; each get calls the AppComponent again.
    this.provideApiServiceHolderProvider = new ApiServiceHolderProvider(appComponentParam);
    this.rxSharedPreferencesProvider = new RxSharedPreferencesProvider(appComponentParam);
    // Only providers are passed here; no model exists until the first get, which inject triggers.
    this.provideModelProvider = DoubleCheck.provider(TeamPreviewPagerModule_ProvideModelFactory.create(teamPreviewPagerModuleParam, provideApiServiceHolderProvider, provideCoreContextProvider, rxSharedPreferencesProvider));
    this.provideViewProvider = DoubleCheck.provider(TeamPreviewPagerModule_ProvideViewFactory.create(teamPreviewPagerModuleParam, provideCoreContextProvider, provideModelProvider));
    this.rxSchedulersProvider = new RxSchedulersProvider(appComponentParam);
    // Because the model and view providers are DoubleCheck-wrapped, the presenter is built with
    // the very model and view instances that the fragment receives.
    this.providePresenterProvider = DoubleCheck.provider(TeamPreviewPagerModule_ProvidePresenterFactory.create(teamPreviewPagerModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));
    this.provideDialogProvider = DoubleCheck.provider(TeamPreviewPagerContextModule_ProvideDialogFactory.create(teamPreviewPagerContextModuleParam));
  }

  @Override
  public void inject(TeamPreviewPagerFragment fragment) {
    injectTeamPreviewPagerFragment(fragment);
  }

  private TeamPreviewPagerFragment injectTeamPreviewPagerFragment(
      TeamPreviewPagerFragment instance) {
    // Getting the view first creates the fragment entry and the model, and the presenter get then
    // reuses them. A second inject on this component hands out the same three objects again.
    TeamPreviewPagerFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    TeamPreviewPagerFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    TeamPreviewPagerFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  private static final class ApiServiceHolderProvider implements Provider<APIServiceHolder> {
    private final AppComponent appComponent;

    ApiServiceHolderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public APIServiceHolder get() {
      // checkNotNullFromComponent throws a NullPointerException if the AppComponent returns null,
      // so a missing app-level object fails at this get.
      return Preconditions.checkNotNullFromComponent(appComponent.provideApiServiceHolder());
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

  public static final class Builder {
    private TeamPreviewPagerContextModule teamPreviewPagerContextModule;

    private TeamPreviewPagerModule teamPreviewPagerModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder teamPreviewPagerContextModule(
        TeamPreviewPagerContextModule teamPreviewPagerContextModule) {
      // Each setter rejects null with a NullPointerException at the call, not later at build.
      this.teamPreviewPagerContextModule = Preconditions.checkNotNull(teamPreviewPagerContextModule);
      return this;
    }

    public Builder teamPreviewPagerModule(TeamPreviewPagerModule teamPreviewPagerModule) {
      this.teamPreviewPagerModule = Preconditions.checkNotNull(teamPreviewPagerModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public TeamPreviewPagerComponent build() {
      // Unlike the pager module, the context module and the AppComponent have no fallback; build
      // throws IllegalStateException naming the missing class.
      Preconditions.checkBuilderRequirement(teamPreviewPagerContextModule, TeamPreviewPagerContextModule.class);
      // A pager module that was never set is replaced with one made by its no-argument
      // constructor.
      if (teamPreviewPagerModule == null) {
        this.teamPreviewPagerModule = new TeamPreviewPagerModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerTeamPreviewPagerComponent(teamPreviewPagerContextModule, teamPreviewPagerModule, appComponent);
    }
  }
}
