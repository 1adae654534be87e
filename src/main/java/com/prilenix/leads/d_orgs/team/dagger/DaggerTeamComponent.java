/*
 * Builds the team screen's object graph from a TeamContextModule, a TeamModule and the app-wide
 * AppComponent, then injects a TeamFragment. initialize wires providers in dependency order: the
 * fragment first, then the view, the model and the presenter, which receive the providers they
 * need. Each provider wrapped in DoubleCheck.provider caches its first result, so within one
 * component the fragment, view, model, presenter and dialog are single instances. Schedulers, the
 * Api and preferences are instead fetched from AppComponent on each request. The builder needs the
 * context module and the AppComponent, and it creates a TeamModule if none was given.
 */
package com.prilenix.leads.d_orgs.team.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.d_orgs.team.TeamFragment;
import com.prilenix.leads.d_orgs.team.TeamFragment_MembersInjector;
import com.prilenix.leads.d_orgs.team.core.TeamModel;
import com.prilenix.leads.d_orgs.team.core.TeamPresenter;
import com.prilenix.leads.d_orgs.team.core.TeamView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerTeamComponent implements TeamComponent {
  /**
   * Each provider field is set once in initialize and only read after that.
   */
  private Provider<TeamFragment> provideCoreContextProvider;

  private Provider<TeamView> provideViewProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<Api> provideApiServiceProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<TeamModel> provideModelProvider;

  private Provider<TeamPresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  private DaggerTeamComponent(TeamContextModule teamContextModuleParam,
      TeamModule teamModuleParam, AppComponent appComponentParam) {
    initialize(teamContextModuleParam, teamModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final TeamContextModule teamContextModuleParam,
      final TeamModule teamModuleParam, final AppComponent appComponentParam) {
    // DoubleCheck.provider caches the first get() result, so each later call on this component
    // returns the same TeamFragment.
    this.provideCoreContextProvider = DoubleCheck.provider(TeamContextModule_ProvideCoreContextFactory.create(teamContextModuleParam));
    // Must be assigned after the fragment provider, because the view factory is handed that
    // provider.
    this.provideViewProvider = DoubleCheck.provider(TeamModule_ProvideViewFactory.create(teamModuleParam, provideCoreContextProvider));
    // These three adapters are not cached; every get() calls the matching AppComponent method
    // again.
    this.rxSchedulersProvider = new com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSchedulers(appComponentParam);
    this.provideApiServiceProvider = new com_prilenix_leads__base_leadsy_application_builder_AppComponent_provideApiService(appComponentParam);
    this.rxSharedPreferencesProvider = new com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSharedPreferences(appComponentParam);
    // The model gets the same cached fragment as the view, plus the three uncached app-level
    // dependencies.
    this.provideModelProvider = DoubleCheck.provider(TeamModule_ProvideModelFactory.create(teamModuleParam, provideApiServiceProvider, rxSchedulersProvider, provideCoreContextProvider, rxSharedPreferencesProvider));
    // The presenter receives the cached view provider, so the TeamView it holds is the same
    // instance injected into the fragment in injectTeamFragment.
    this.providePresenterProvider = DoubleCheck.provider(TeamModule_ProvidePresenterFactory.create(teamModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));
    this.provideDialogProvider = DoubleCheck.provider(TeamContextModule_ProvideDialogFactory.create(teamContextModuleParam));
  }

  @Override
  public void inject(TeamFragment target) {
    injectTeamFragment(target);
  }

  private TeamFragment injectTeamFragment(TeamFragment instance) {
    // Fills the view, presenter and dialog in that order; because the providers are cached,
    // injecting again from this component yields the same instances.
    TeamFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    TeamFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    TeamFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  public static final class Builder {
    private TeamContextModule teamContextModule;

    private TeamModule teamModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder teamContextModule(TeamContextModule teamContextModule) {
      // Passing null throws a NullPointerException here, at the setter, rather than later in
      // build.
      this.teamContextModule = Preconditions.checkNotNull(teamContextModule);
      return this;
    }

    public Builder teamModule(TeamModule teamModule) {
      this.teamModule = Preconditions.checkNotNull(teamModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public TeamComponent build() {
      // checkBuilderRequirement throws an IllegalStateException if teamContextModule was never
      // set; the same check applies to appComponent below.
      Preconditions.checkBuilderRequirement(teamContextModule, TeamContextModule.class);
      // TeamModule is the only optional module, since the builder can create it with its
      // no-argument constructor.
      if (teamModule == null) {
        this.teamModule = new TeamModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerTeamComponent(teamContextModule, teamModule, appComponent);
    }
  }

  /**
   * Adapts one AppComponent method to a Provider so the module factories can take it like any
   * other dependency.
   */
  private static class com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSchedulers implements Provider<RxSchedulers> {
    private final AppComponent appComponent;

    com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSchedulers(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSchedulers get() {
      // A null result from AppComponent throws a NullPointerException with this message instead of
      // being passed on to the model or presenter.
      return Preconditions.checkNotNull(appComponent.rxSchedulers(), "Cannot return null from a non-@Nullable component method");
    }
  }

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
