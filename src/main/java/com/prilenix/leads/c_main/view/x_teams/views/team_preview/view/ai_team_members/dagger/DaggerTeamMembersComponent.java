/*
 * Assembles the team members screen's object graph and injects it into a TeamMembersFragment. The
 * Builder collects a TeamMembersContextModule and an AppComponent, both required, plus an optional
 * TeamMembersModule. build passes them to initialize, which creates one provider per dependency,
 * in an order where each provider exists before the ones that take it. Fragment, view, model,
 * presenter and dialog are wrapped in DoubleCheck, so one component hands out a single instance of
 * each. Schedulers, the API service holder and shared preferences are fetched from the
 * AppComponent on every request through small adapter classes, and inject writes the view,
 * presenter and dialog into the fragment.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_members.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_members.TeamMembersFragment;
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_members.TeamMembersFragment_MembersInjector;
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_members.core.TeamMembersModel;
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_members.core.TeamMembersPresenter;
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_members.core.TeamMembersView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerTeamMembersComponent implements TeamMembersComponent {
  private final DaggerTeamMembersComponent teamMembersComponent = this;

  private Provider<TeamMembersFragment> provideCoreContextProvider;

  private Provider<TeamMembersView> provideViewProvider;

  private Provider<TeamMembersPresenter> providePresenterProvider;

  private Provider<TeamMembersModel> provideModelProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<APIServiceHolder> provideApiServiceHolderProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<RxDialog> provideDialogProvider;

  // The constructor is private, so instances come only from Builder.build, which has already
  // checked the required arguments.
  private DaggerTeamMembersComponent(TeamMembersContextModule teamMembersContextModuleParam,
      TeamMembersModule teamMembersModuleParam, AppComponent appComponentParam) {
    initialize(teamMembersContextModuleParam, teamMembersModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final TeamMembersContextModule teamMembersContextModuleParam,
      final TeamMembersModule teamMembersModuleParam, final AppComponent appComponentParam) {
    // DoubleCheck.provider caches the first result, so later get() calls return that same
    // fragment. The view and model factories below both receive it through this one provider.
    this.provideCoreContextProvider = DoubleCheck.provider(TeamMembersContextModule_ProvideCoreContextFactory.create(teamMembersContextModuleParam));
    this.provideViewProvider = DoubleCheck.provider(TeamMembersModule_ProvideViewFactory.create(teamMembersModuleParam, provideCoreContextProvider));
    // These three adapters are not cached: each get() calls the AppComponent again, and the
    // AppComponent decides whether it returns a shared object.
    this.rxSchedulersProvider = new AppComponentRxSchedulersProvider(appComponentParam);
    this.provideApiServiceHolderProvider = new AppComponentApiServiceHolderProvider(appComponentParam);
    this.rxSharedPreferencesProvider = new AppComponentRxSharedPreferencesProvider(appComponentParam);
    // create stores the provider fields as they are at this moment, so the holder, fragment and
    // preferences providers must be assigned first; a field still null here would be stored as
    // null and fail on the first get().
    this.provideModelProvider = DoubleCheck.provider(TeamMembersModule_ProvideModelFactory.create(teamMembersModuleParam, provideApiServiceHolderProvider, provideCoreContextProvider, rxSharedPreferencesProvider));
    // Comes after the schedulers, model and view providers because it takes all three. The view
    // provider is cached, so the presenter receives the same view object that inject puts into the
    // fragment.
    this.providePresenterProvider = DoubleCheck.provider(TeamMembersModule_ProvidePresenterFactory.create(teamMembersModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));
    this.provideDialogProvider = DoubleCheck.provider(TeamMembersContextModule_ProvideDialogFactory.create(teamMembersContextModuleParam));
  }

  @Override
  public void inject(TeamMembersFragment fragment) {
    injectTeamMembersFragment(fragment);
  }

  // Uses the static inject methods with this component's cached providers rather than a
  // MembersInjector instance. It sets the view, presenter and dialog in that order and returns the
  // same instance it was given.
  private TeamMembersFragment injectTeamMembersFragment(TeamMembersFragment instance) {
    TeamMembersFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    TeamMembersFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    TeamMembersFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  public static final class Builder {
    private TeamMembersModule teamMembersModule;

    private TeamMembersContextModule teamMembersContextModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder teamMembersModule(TeamMembersModule teamMembersModule) {
      // Each setter rejects null at once, so a null argument is caught at the call site rather
      // than in build.
      this.teamMembersModule = Preconditions.checkNotNull(teamMembersModule);
      return this;
    }

    public Builder teamMembersContextModule(TeamMembersContextModule teamMembersContextModule) {
      this.teamMembersContextModule = Preconditions.checkNotNull(teamMembersContextModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Example: builder().teamMembersContextModule(m).appComponent(a).build() succeeds and uses a
     * default TeamMembersModule. Leaving out either the context module or the AppComponent throws
     * an IllegalStateException that names the missing class.
     */
    public TeamMembersComponent build() {
      Preconditions.checkBuilderRequirement(teamMembersContextModule, TeamMembersContextModule.class);
      if (teamMembersModule == null) {
        this.teamMembersModule = new TeamMembersModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerTeamMembersComponent(teamMembersContextModule, teamMembersModule, appComponent);
    }
  }

  // Adapts one AppComponent getter to a Provider; checkNotNullFromComponent throws if the
  // component returns null.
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

  // Same pattern for the API service holder, read through provideApiServiceHolder on each get().
  private static final class AppComponentApiServiceHolderProvider implements Provider<APIServiceHolder> {
    private final AppComponent appComponent;

    AppComponentApiServiceHolderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public APIServiceHolder get() {
      return Preconditions.checkNotNullFromComponent(appComponent.provideApiServiceHolder());
    }
  }

  // Same pattern for RxSharedPreferences, read through rxSharedPreferences on each get().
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
}
