/*
 * Builds the dependency graph for the team course screen and injects it into a TeamCourseFragment.
 * A Builder collects a context module, an optional course module and the app-wide AppComponent.
 * initialize then chains factories: the model is made from the API holder, the fragment and the
 * shared preferences; the view from the fragment and the model; the presenter from the schedulers,
 * the model and the view. Objects built by the modules are memoized per component instance, so the
 * injected view and presenter share one model. Values from AppComponent are fetched again on every
 * request.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.TeamCourseFragment;
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.TeamCourseFragment_MembersInjector;
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.core.TeamCourseModel;
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.core.TeamCoursePresenter;
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.core.TeamCourseView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerTeamCourseComponent implements TeamCourseComponent {
  /**
   * Named for the context, but supplies the TeamCourseFragment that the context module returns.
   * Both the model factory and the view factory use it.
   */
  private Provider<TeamCourseFragment> provideCoreContextProvider;

  private Provider<APIServiceHolder> provideApiServiceHolderProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<TeamCourseModel> provideModelProvider;

  private Provider<TeamCourseView> provideViewProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<TeamCoursePresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  private DaggerTeamCourseComponent(TeamCourseContextModule teamCourseContextModuleParam,
      TeamCourseModule teamCourseModuleParam, AppComponent appComponentParam) {
    initialize(teamCourseContextModuleParam, teamCourseModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final TeamCourseContextModule teamCourseContextModuleParam,
      final TeamCourseModule teamCourseModuleParam, final AppComponent appComponentParam) {
    // Order matters: each provider must be assigned before a later factory captures it. Otherwise
    // that factory would hold null and fail on its first get().
    this.provideCoreContextProvider = DoubleCheck.provider(TeamCourseContextModule_ProvideCoreContextFactory.create(teamCourseContextModuleParam));
    // Not wrapped in DoubleCheck, so each get() asks AppComponent again; any caching is up to
    // AppComponent.
    this.provideApiServiceHolderProvider = new AppComponentApiServiceHolder(appComponentParam);
    this.rxSharedPreferencesProvider = new AppComponentRxSharedPreferences(appComponentParam);
    // DoubleCheck makes this provider lazy and memoized. The first get() builds the model, and
    // every later get() from the view or presenter factory returns that same instance.
    this.provideModelProvider = DoubleCheck.provider(TeamCourseModule_ProvideModelFactory.create(teamCourseModuleParam, provideApiServiceHolderProvider, provideCoreContextProvider, rxSharedPreferencesProvider));
    this.provideViewProvider = DoubleCheck.provider(TeamCourseModule_ProvideViewFactory.create(teamCourseModuleParam, provideCoreContextProvider, provideModelProvider));
    this.rxSchedulersProvider = new AppComponentRxSchedulers(appComponentParam);
    // Example: the first providePresenterProvider.get() resolves the schedulers, then the model
    // (built once), then the view. The view's own factory reuses that same model, so the presenter
    // and the view hold one shared model.
    this.providePresenterProvider = DoubleCheck.provider(TeamCourseModule_ProvidePresenterFactory.create(teamCourseModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));
    this.provideDialogProvider = DoubleCheck.provider(TeamCourseContextModule_ProvideDialogFactory.create(teamCourseContextModuleParam));
  }

  @Override
  public void inject(TeamCourseFragment teamCourseBase) {
    injectTeamCourseFragment(teamCourseBase);
  }

  /**
   * Resolving the view first builds the fragment-context and model singletons, and the presenter
   * call then reuses them. The method returns the same instance, and inject ignores the return
   * value.
   */
  private TeamCourseFragment injectTeamCourseFragment(TeamCourseFragment instance) {
    TeamCourseFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    TeamCourseFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    TeamCourseFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  /**
   * Adapts an AppComponent method to a Provider. Each get() calls through to AppComponent and
   * throws NullPointerException if it returns null.
   */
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

  public static final class Builder {
    private TeamCourseContextModule teamCourseContextModule;

    private TeamCourseModule teamCourseModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Rejects null at once with a NullPointerException, so build() only ever treats unset modules
     * as missing.
     */
    public Builder teamCourseContextModule(TeamCourseContextModule teamCourseContextModule) {
      this.teamCourseContextModule = Preconditions.checkNotNull(teamCourseContextModule);
      return this;
    }

    public Builder teamCourseModule(TeamCourseModule teamCourseModule) {
      this.teamCourseModule = Preconditions.checkNotNull(teamCourseModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The context module and AppComponent are required: build() throws IllegalStateException if
     * either was never set. The course module is optional and defaults to a new TeamCourseModule
     * built with no arguments.
     */
    public TeamCourseComponent build() {
      Preconditions.checkBuilderRequirement(teamCourseContextModule, TeamCourseContextModule.class);
      if (teamCourseModule == null) {
        this.teamCourseModule = new TeamCourseModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerTeamCourseComponent(teamCourseContextModule, teamCourseModule, appComponent);
    }
  }
}
