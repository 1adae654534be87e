/*
 * Builds and wires the objects a TeamContentFragment needs: its view, presenter and dialog. The
 * Builder collects a context module, an optional content module and the app-wide AppComponent. The
 * constructor then creates providers in dependency order: fragment, view, app services, model,
 * presenter, dialog. The fragment, view, model, presenter and dialog providers are wrapped in
 * DoubleCheck, so each object is created once per component and then shared, while the three
 * AppComponent-backed providers ask the AppComponent on every get. inject writes the three fields
 * through the static setters of TeamContentFragment_MembersInjector.
 */
package com.prilenix.leads.c_main.view.x_team_content_pager.list.a_team_content.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.c_main.view.x_team_content_pager.list.a_team_content.TeamContentFragment;
import com.prilenix.leads.c_main.view.x_team_content_pager.list.a_team_content.TeamContentFragment_MembersInjector;
import com.prilenix.leads.c_main.view.x_team_content_pager.list.a_team_content.core.TeamContentModel;
import com.prilenix.leads.c_main.view.x_team_content_pager.list.a_team_content.core.TeamContentPresenter;
import com.prilenix.leads.c_main.view.x_team_content_pager.list.a_team_content.core.TeamContentView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerTeamContentComponent implements TeamContentComponent {
  /**
   * Supplies the fragment from the context module; both the view and model factories read it, and
   * because it is cached they get the same instance.
   */
  private Provider<TeamContentFragment> provideCoreContextProvider;

  private Provider<TeamContentView> provideViewProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<APIServiceHolder> provideApiServiceHolderProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<TeamContentModel> provideModelProvider;

  private Provider<TeamContentPresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  private DaggerTeamContentComponent(TeamContentContextModule teamContentContextModuleParam,
      TeamContentModule teamContentModuleParam, AppComponent appComponentParam) {

    initialize(teamContentContextModuleParam, teamContentModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory's create captures the Provider reference held at that moment, so a
   * provider must be assigned before any factory that takes it. Moving a line above its dependency
   * would pass null.
   */
  private void initialize(final TeamContentContextModule teamContentContextModuleParam,
      final TeamContentModule teamContentModuleParam, final AppComponent appComponentParam) {
    this.provideCoreContextProvider = DoubleCheck.provider(TeamContentContextModule_ProvideCoreContextFactory.create(teamContentContextModuleParam));
    this.provideViewProvider = DoubleCheck.provider(TeamContentModule_ProvideViewFactory.create(teamContentModuleParam, provideCoreContextProvider));
    // Not wrapped in DoubleCheck, so the AppComponent is asked on every get; any caching is left
    // to the AppComponent.
    this.rxSchedulersProvider = new AppRxSchedulersProvider(appComponentParam);
    this.provideApiServiceHolderProvider = new AppApiServiceHolderProvider(appComponentParam);
    this.rxSharedPreferencesProvider = new AppRxSharedPreferencesProvider(appComponentParam);
    this.provideModelProvider = DoubleCheck.provider(TeamContentModule_ProvideModelFactory.create(teamContentModuleParam, provideCoreContextProvider, provideApiServiceHolderProvider, rxSharedPreferencesProvider));
    // The presenter receives the same cached view that inject later places in the fragment's mView
    // field, since both come from provideViewProvider.
    this.providePresenterProvider = DoubleCheck.provider(TeamContentModule_ProvidePresenterFactory.create(teamContentModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));
    this.provideDialogProvider = DoubleCheck.provider(TeamContentContextModule_ProvideDialogFactory.create(teamContentContextModuleParam));
  }

  @Override
  public void inject(TeamContentFragment teamContentFragmentParam) {
    injectTeamContentFragment(teamContentFragmentParam);
  }

  /**
   * Getting the presenter also builds the model and view if they are not yet cached. Later calls
   * return the same objects, so a second fragment injected by this component would share the first
   * one's view, presenter and dialog.
   */
  private TeamContentFragment injectTeamContentFragment(TeamContentFragment instance) {
    TeamContentFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    TeamContentFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    TeamContentFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  public static final class Builder {
    private TeamContentContextModule teamContentContextModule;

    private TeamContentModule teamContentModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder teamContentContextModule(TeamContentContextModule teamContentContextModule) {
      // checkNotNull rejects a null module at once with NullPointerException rather than waiting
      // for build.
      this.teamContentContextModule = Preconditions.checkNotNull(teamContentContextModule);
      return this;
    }

    public Builder teamContentModule(TeamContentModule teamContentModule) {
      this.teamContentModule = Preconditions.checkNotNull(teamContentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public TeamContentComponent build() {
      Preconditions.checkBuilderRequirement(teamContentContextModule, TeamContentContextModule.class);
      // Only the content module is optional; when none was given, a new one is made with its
      // no-argument constructor. The context module and AppComponent have no default, and build
      // throws IllegalStateException if either is missing.
      if (teamContentModule == null) {
        this.teamContentModule = new TeamContentModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerTeamContentComponent(teamContentContextModule, teamContentModule, appComponent);
    }
  }

  private static final class AppRxSchedulersProvider implements Provider<RxSchedulers> {
    private final AppComponent appComponent;

    AppRxSchedulersProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSchedulers get() {
      // checkNotNullFromComponent throws NullPointerException if the AppComponent returns null, so
      // a missing app service fails when it is first used.
      return Preconditions.checkNotNullFromComponent(appComponent.rxSchedulers());
    }
  }

  private static final class AppApiServiceHolderProvider implements Provider<APIServiceHolder> {
    private final AppComponent appComponent;

    AppApiServiceHolderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public APIServiceHolder get() {
      return Preconditions.checkNotNullFromComponent(appComponent.provideApiServiceHolder());
    }
  }

  private static final class AppRxSharedPreferencesProvider implements Provider<RxSharedPreferences> {
    private final AppComponent appComponent;

    AppRxSharedPreferencesProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSharedPreferences get() {
      return Preconditions.checkNotNullFromComponent(appComponent.rxSharedPreferences());
    }
  }
}
