/*
 * Assembles the team-content objects for one TeamContentFragment and injects them into it. Builder
 * collects the context module, the content module and AppComponent, and the private constructor
 * hands them to initialize. initialize wires a chain of providers: fragment, then view, then
 * model, then presenter, plus the dialog. Scoped objects are cached per component instance, while
 * shared services are fetched from AppComponent on every request. inject pulls the view, presenter
 * and dialog from this chain and stores them on the fragment.
 */
package com.prilenix.leads.c_main.view.b_team_content.list.a_team_content.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.squareup.sqlbrite2.BriteDatabase;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.c_main.view.b_team_content.list.a_team_content.TeamContentFragment;
import com.prilenix.leads.c_main.view.b_team_content.list.a_team_content.TeamContentFragment_MembersInjector;
import com.prilenix.leads.c_main.view.b_team_content.list.a_team_content.core.TeamContentModel;
import com.prilenix.leads.c_main.view.b_team_content.list.a_team_content.core.TeamContentPresenter;
import com.prilenix.leads.c_main.view.b_team_content.list.a_team_content.core.TeamContentView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

@SuppressWarnings("ALL")
public final class DaggerTeamContentComponent implements TeamContentComponent {
  /**
   * Wrapped in DoubleCheck, so the view and model factories share one fragment per component: the
   * one given to TeamContentContextModule.
   */
  private Provider<TeamContentFragment> provideCoreContextProvider;

  private Provider<TeamContentView> provideViewProvider;

  /**
   * AppComponent adapters are not wrapped, so each get() calls through to AppComponent, and any
   * reuse is up to AppComponent.
   */
  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<Api> provideApiServiceProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<BriteDatabase> provideDatabaseProvider;

  /**
   * Created lazily on first get(), which happens when the presenter is first requested during
   * injection.
   */
  private Provider<TeamContentModel> provideModelProvider;

  private Provider<TeamContentPresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  /**
   * Reachable only through Builder.build, which has already checked or defaulted every argument.
   */
  private DaggerTeamContentComponent(
      TeamContentContextModule teamContentContextModuleParam,
      TeamContentModule teamContentModuleParam,
      AppComponent appComponentParam) {
    initialize(teamContentContextModuleParam, teamContentModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final TeamContentContextModule teamContentContextModuleParam,
      final TeamContentModule teamContentModuleParam,
      final AppComponent appComponentParam) {
    // Must be assigned first: the view and model factories capture this field's current value when
    // created, and a null captured here would fail at get().
    this.provideCoreContextProvider =
        DoubleCheck.provider(
            TeamContentContextModule_ProvideCoreContextFactory.create(
                teamContentContextModuleParam));
    this.provideViewProvider =
        DoubleCheck.provider(
            TeamContentModule_ProvideViewFactory.create(teamContentModuleParam, provideCoreContextProvider));
    // These four adapters must exist before the model factory is created below, since it captures
    // them by reference.
    this.rxSchedulersProvider =
        new com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSchedulers(
            appComponentParam);
    this.provideApiServiceProvider =
        new com_prilenix_leads__base_leadsy_application_builder_AppComponent_provideApiService(
            appComponentParam);
    this.rxSharedPreferencesProvider =
        new com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSharedPreferences(
            appComponentParam);
    this.provideDatabaseProvider =
        new com_prilenix_leads__base_leadsy_application_builder_AppComponent_provideDatabase(
            appComponentParam);
    this.provideModelProvider =
        DoubleCheck.provider(
            TeamContentModule_ProvideModelFactory.create(
                teamContentModuleParam,
                provideCoreContextProvider,
                rxSchedulersProvider,
                provideApiServiceProvider,
                rxSharedPreferencesProvider,
                provideDatabaseProvider));
    // Placed after the model and view providers for the same capture reason, and it receives the
    // same cached view that inject stores in mView.
    this.providePresenterProvider =
        DoubleCheck.provider(
            TeamContentModule_ProvidePresenterFactory.create(
                teamContentModuleParam,
                rxSchedulersProvider,
                provideModelProvider,
                provideViewProvider));
    // Depends only on the context module, so its position relative to the others does not matter.
    this.provideDialogProvider =
        DoubleCheck.provider(
            TeamContentContextModule_ProvideDialogFactory.create(teamContentContextModuleParam));
  }

  @Override
  public void inject(TeamContentFragment view) {
    injectTeamContentFragment(view);
  }

  /**
   * Requesting the presenter builds the model first, which calls AppComponent for schedulers, API,
   * preferences and database, so a null from any of these surfaces here as a NullPointerException.
   */
  private TeamContentFragment injectTeamContentFragment(TeamContentFragment instance) {
    TeamContentFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    TeamContentFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    TeamContentFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  /**
   * Setters reject null with NullPointerException right away, while a module that was never set is
   * caught only in build().
   */
  public static final class Builder {
    private TeamContentContextModule teamContentContextModule;

    private TeamContentModule teamContentModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder teamContentContextModule(TeamContentContextModule teamContentContextModule) {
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

    /**
     * The context module and AppComponent are required and throw IllegalStateException if missing,
     * whereas TeamContentModule falls back to a new no-argument instance.
     */
    public TeamContentComponent build() {
      Preconditions.checkBuilderRequirement(teamContentContextModule, TeamContentContextModule.class);
      if (teamContentModule == null) {
        this.teamContentModule = new TeamContentModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerTeamContentComponent(teamContentContextModule, teamContentModule, appComponent);
    }
  }

  /**
   * Each adapter holds the AppComponent and turns a null return from its method into a
   * NullPointerException with the message below.
   */
  private static class com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSchedulers
      implements Provider<RxSchedulers> {
    private final AppComponent appComponent;

    com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSchedulers(
        AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSchedulers get() {
      return Preconditions.checkNotNull(
          appComponent.rxSchedulers(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_prilenix_leads__base_leadsy_application_builder_AppComponent_provideApiService
      implements Provider<Api> {
    private final AppComponent appComponent;

    com_prilenix_leads__base_leadsy_application_builder_AppComponent_provideApiService(
        AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Api get() {
      return Preconditions.checkNotNull(
          appComponent.provideApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSharedPreferences
      implements Provider<RxSharedPreferences> {
    private final AppComponent appComponent;

    com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSharedPreferences(
        AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSharedPreferences get() {
      return Preconditions.checkNotNull(
          appComponent.rxSharedPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_prilenix_leads__base_leadsy_application_builder_AppComponent_provideDatabase
      implements Provider<BriteDatabase> {
    private final AppComponent appComponent;

    com_prilenix_leads__base_leadsy_application_builder_AppComponent_provideDatabase(
        AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public BriteDatabase get() {
      return Preconditions.checkNotNull(
          appComponent.provideDatabase(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
