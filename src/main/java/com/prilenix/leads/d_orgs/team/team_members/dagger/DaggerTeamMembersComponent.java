/*
 * Wires the team members screen together. The builder collects a context module, an optional team
 * members module and the app-wide component. initialize then chains one provider per binding, so a
 * later get pulls its dependencies in this order: fragment, view, model, presenter, dialog. Every
 * module-backed provider is wrapped in DoubleCheck, so within one component instance the first get
 * creates the object and each later get returns that same object. Schedulers and shared
 * preferences are read from the app component on demand. inject pushes the cached view, presenter
 * and dialog into the fragment.
 */
package com.prilenix.leads.d_orgs.team.team_members.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads.d_orgs.team.team_members.TeamMembersFragment;
import com.prilenix.leads.d_orgs.team.team_members.TeamMembersFragment_MembersInjector;
import com.prilenix.leads.d_orgs.team.team_members.core.TeamMembersModel;
import com.prilenix.leads.d_orgs.team.team_members.core.TeamMembersPresenter;
import com.prilenix.leads.d_orgs.team.team_members.core.TeamMembersView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerTeamMembersComponent implements TeamMembersComponent {
  private Provider<TeamMembersFragment> provideCoreContextProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<TeamMembersModel> provideModelProvider;

  private Provider<TeamMembersPresenter> providePresenterProvider;

  private Provider<TeamMembersView> provideViewProvider;

  private Provider<RxDialog> provideDialogProvider;

  /**
   * Private so that instances come only from Builder.build, which has already checked or defaulted
   * every argument.
   */
  private DaggerTeamMembersComponent(TeamMembersContextModule teamMembersContextModuleParam, TeamMembersModule teamMembersModuleParam, AppComponent appComponentParam) {
    initialize(teamMembersContextModuleParam, teamMembersModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final TeamMembersContextModule teamMembersContextModuleParam,
      final TeamMembersModule teamMembersModuleParam, final AppComponent appComponentParam) {
    // Providers are assigned in dependency order because each factory keeps the reference it is
    // given at creation. The fragment provider must exist before the view and model factories
    // capture it, and the view and model providers must exist before the presenter factory does. A
    // field still null here would be captured as null and fail on the first get.
    this.provideCoreContextProvider = DoubleCheck.provider(TeamMembersContextModule_ProvideCoreContextFactory.create(teamMembersContextModuleParam));
    this.provideViewProvider = DoubleCheck.provider(TeamMembersModule_ProvideViewFactory.create(teamMembersModuleParam, provideCoreContextProvider));
    // Not cached, but within this component only the cached presenter reads schedulers and only
    // the cached model reads preferences, so each is fetched from the app component at most once
    // per component instance.
    this.rxSchedulersProvider = new com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSchedulers(appComponentParam);
    this.rxSharedPreferencesProvider = new com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSharedPreferences(appComponentParam);
    this.provideModelProvider = DoubleCheck.provider(TeamMembersModule_ProvideModelFactory.create(teamMembersModuleParam, provideCoreContextProvider, rxSharedPreferencesProvider));
    this.providePresenterProvider = DoubleCheck.provider(TeamMembersModule_ProvidePresenterFactory.create(teamMembersModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));
    // The module builds a new RxDialog on every call, so this cache is what limits it to one
    // dialog per component.
    this.provideDialogProvider = DoubleCheck.provider(TeamMembersContextModule_ProvideDialogFactory.create(teamMembersContextModuleParam));
  }

  @Override
  public void inject(final TeamMembersFragment fragment) {
    injectTeamMembersFragment(fragment);
  }

  /**
   * Getting the presenter resolves the view provider again, but the cache returns the
   * TeamMembersView injected just before, so the fragment and the presenter share one view object.
   * A second inject, into the same or another fragment, hands out the same three cached objects.
   */
  private TeamMembersFragment injectTeamMembersFragment(TeamMembersFragment instance) {
    TeamMembersFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    TeamMembersFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    TeamMembersFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  /**
   * Each setter rejects null with a NullPointerException, so a value can be missing at build time
   * only if its setter was never called.
   */
  public static final class Builder {
    private TeamMembersContextModule teamMembersContextModule;

    private TeamMembersModule teamMembersModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder teamMembersContextModule(TeamMembersContextModule teamMembersContextModule) {
      this.teamMembersContextModule = Preconditions.checkNotNull(teamMembersContextModule);
      return this;
    }

    public Builder teamMembersModule(TeamMembersModule teamMembersModule) {
      this.teamMembersModule = Preconditions.checkNotNull(teamMembersModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The context module and the app component are required, and build throws
     * IllegalStateException if either was never set. TeamMembersModule has no fields, so a fresh
     * instance is an adequate default when none was given.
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

  /**
   * Adapts the app component's rxSchedulers method to a Provider and turns a null result into a
   * NullPointerException at get time.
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

  /**
   * Same adapter for rxSharedPreferences, with the same null check on each get.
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
}
