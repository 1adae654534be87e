/*
 * Builds the object graph for the team courses screen and injects it into a TeamCoursesFragment.
 * The fragment and dialog come from TeamCoursesContextModule. The model is built from the API
 * service holder, the fragment and shared preferences. The view is built from the fragment and the
 * model, and the presenter from schedulers, the model and the view. Every module-backed binding is
 * wrapped in DoubleCheck, so the view and presenter share one model and one fragment per
 * component. The three app-level values are asked of AppComponent on each get. Typical use:
 * builder(), set both context module and app component, build(), then inject(fragment).
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.TeamCoursesFragment;
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.TeamCoursesFragment_MembersInjector;
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.core.TeamCoursesModel;
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.core.TeamCoursesPresenter;
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.core.TeamCoursesView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerTeamCoursesComponent implements TeamCoursesComponent {
  private Provider<TeamCoursesFragment> provideCoreContextProvider;

  private Provider<APIServiceHolder> provideApiServiceHolderProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<TeamCoursesModel> provideModelProvider;

  private Provider<TeamCoursesView> provideViewProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<TeamCoursesPresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  private final DaggerTeamCoursesComponent teamCoursesComponent = this;

  private DaggerTeamCoursesComponent(TeamCoursesContextModule teamCoursesContextModule,
      TeamCoursesModule teamCoursesModule, AppComponent appComponent) {

    initialize(teamCoursesContextModule, teamCoursesModule, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The assignment order matters. Each factory captures the provider fields already set, so moving
   * a line above one it depends on would hand it a null provider and fail on the first get.
   */
  private void initialize(final TeamCoursesContextModule teamCoursesContextModule,
      final TeamCoursesModule teamCoursesModule, final AppComponent appComponent) {
    // DoubleCheck calls the wrapped factory once, on first get, and returns that same result to
    // every later caller in this component.
    this.provideCoreContextProvider = DoubleCheck.provider(TeamCoursesContextModule_ProvideCoreContextFactory.create(teamCoursesContextModule));
    // Not cached here: each get goes to appComponent, so any caching is up to AppComponent itself.
    this.provideApiServiceHolderProvider = new AppComponentProvideApiServiceHolderProvider(appComponent);
    this.rxSharedPreferencesProvider = new AppComponentRxSharedPreferencesProvider(appComponent);
    this.provideModelProvider = DoubleCheck.provider(TeamCoursesModule_ProvideModelFactory.create(teamCoursesModule, provideApiServiceHolderProvider, provideCoreContextProvider, rxSharedPreferencesProvider));
    this.provideViewProvider = DoubleCheck.provider(TeamCoursesModule_ProvideViewFactory.create(teamCoursesModule, provideCoreContextProvider, provideModelProvider));
    this.rxSchedulersProvider = new AppComponentRxSchedulersProvider(appComponent);
    this.providePresenterProvider = DoubleCheck.provider(TeamCoursesModule_ProvidePresenterFactory.create(teamCoursesModule, rxSchedulersProvider, provideModelProvider, provideViewProvider));
    this.provideDialogProvider = DoubleCheck.provider(TeamCoursesContextModule_ProvideDialogFactory.create(teamCoursesContextModule));
  }

  @Override
  public void inject(TeamCoursesFragment teamCoursesFragment) {
    injectTeamCoursesFragment(teamCoursesFragment);
  }

  /**
   * Getting the view first triggers model creation through the view's factory. The presenter then
   * reuses the same cached model and view, so swapping these lines would not change which
   * instances are set.
   */
  private TeamCoursesFragment injectTeamCoursesFragment(TeamCoursesFragment instance) {
    TeamCoursesFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    TeamCoursesFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    TeamCoursesFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  public static final class Builder {
    private TeamCoursesContextModule teamCoursesContextModule;

    private TeamCoursesModule teamCoursesModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Each setter throws NullPointerException on null, so a missing module shows up at set time
     * rather than at build.
     */
    public Builder teamCoursesContextModule(TeamCoursesContextModule teamCoursesContextModule) {
      this.teamCoursesContextModule = Preconditions.checkNotNull(teamCoursesContextModule);
      return this;
    }

    public Builder teamCoursesModule(TeamCoursesModule teamCoursesModule) {
      this.teamCoursesModule = Preconditions.checkNotNull(teamCoursesModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The context module and app component are required, and a missing one makes
     * checkBuilderRequirement throw IllegalStateException. TeamCoursesModule falls back to a new
     * instance when none was set.
     */
    public TeamCoursesComponent build() {
      Preconditions.checkBuilderRequirement(teamCoursesContextModule, TeamCoursesContextModule.class);
      if (teamCoursesModule == null) {
        this.teamCoursesModule = new TeamCoursesModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerTeamCoursesComponent(teamCoursesContextModule, teamCoursesModule, appComponent);
    }
  }

  private static final class AppComponentProvideApiServiceHolderProvider implements Provider<APIServiceHolder> {
    private final AppComponent appComponent;

    AppComponentProvideApiServiceHolderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public APIServiceHolder get() {
      // A null from appComponent.provideApiServiceHolder() is rejected with NullPointerException
      // here, instead of being passed on to the model.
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
      // Same null check as for the API service holder, applied to shared preferences on each get.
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
      // Same null check, applied to the schedulers on each get.
      return Preconditions.checkNotNullFromComponent(appComponent.rxSchedulers());
    }
  }
}
