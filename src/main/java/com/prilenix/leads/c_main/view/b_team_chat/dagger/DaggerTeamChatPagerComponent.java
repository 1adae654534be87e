/*
 * Builds the object graph for the team chat pager screen and injects its view, presenter and
 * dialog into a TeamChatPagerFragment. The Builder collects two modules and the AppComponent,
 * initialize wraps each factory in a provider, and inject pulls the values out. Schedulers, the
 * Api and RxSharedPreferences are read from AppComponent on every get. The fragment, model, view,
 * presenter and dialog are wrapped by DoubleCheck, so each is created once per component and then
 * reused. Because the view and the presenter factories get the same memoized model provider, the
 * view and the presenter share one model instance.
 */
package com.prilenix.leads.c_main.view.b_team_chat.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.c_main.view.b_team_chat.TeamChatPagerFragment;
import com.prilenix.leads.c_main.view.b_team_chat.TeamChatPagerFragment_MembersInjector;
import com.prilenix.leads.c_main.view.b_team_chat.core.TeamChatPagerModel;
import com.prilenix.leads.c_main.view.b_team_chat.core.TeamChatPagerPresenter;
import com.prilenix.leads.c_main.view.b_team_chat.core.TeamChatPagerView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerTeamChatPagerComponent implements TeamChatPagerComponent {
  /**
   * Asks AppComponent again on each get and caches nothing.
   */
  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<TeamChatPagerFragment> provideCoreContextProvider;

  private Provider<TeamChatPagerModel> provideModelProvider;

  private Provider<Api> provideApiServiceProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<TeamChatPagerView> provideViewProvider;

  private Provider<TeamChatPagerPresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  /**
   * Private, so instances are made only through Builder.build.
   */
  private DaggerTeamChatPagerComponent(TeamChatPagerContextModule teamChatPagerContextModule,
      TeamChatPagerModule teamChatPagerModule, AppComponent appComponent) {
    initialize(teamChatPagerContextModule, teamChatPagerModule, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final TeamChatPagerContextModule teamChatPagerContextModule,
      final TeamChatPagerModule teamChatPagerModule, final AppComponent appComponent) {
    // Order matters here: each provider must be assigned before it is passed to a factory that
    // depends on it. For example, the model factory needs the api, fragment and preferences
    // providers that are set on the lines above it.
    this.rxSchedulersProvider = new RxSchedulersProvider(appComponent);
    this.provideCoreContextProvider = DoubleCheck.provider(TeamChatPagerContextModule_ProvideCoreContextFactory.create(teamChatPagerContextModule));
    this.provideApiServiceProvider = new ApiServiceProvider(appComponent);
    this.rxSharedPreferencesProvider = new RxSharedPreferencesProvider(appComponent);
    // DoubleCheck keeps the result of the first get, so the model built here is the one that both
    // the view and the presenter receive.
    this.provideModelProvider = DoubleCheck.provider(TeamChatPagerModule_ProvideModelFactory.create(teamChatPagerModule, provideApiServiceProvider, provideCoreContextProvider, rxSharedPreferencesProvider));
    this.provideViewProvider = DoubleCheck.provider(TeamChatPagerModule_ProvideViewFactory.create(teamChatPagerModule, provideCoreContextProvider, provideModelProvider));
    this.providePresenterProvider = DoubleCheck.provider(TeamChatPagerModule_ProvidePresenterFactory.create(teamChatPagerModule, rxSchedulersProvider, provideModelProvider, provideViewProvider));
    this.provideDialogProvider = DoubleCheck.provider(TeamChatPagerContextModule_ProvideDialogFactory.create(teamChatPagerContextModule));
  }

  @Override
  public void inject(TeamChatPagerFragment teamChatPagerFragment) {
    injectTeamChatPagerFragment(teamChatPagerFragment);
  }

  private TeamChatPagerFragment injectTeamChatPagerFragment(
      TeamChatPagerFragment instance) {
    // The view is fetched before the presenter. Both providers are memoized, so the presenter
    // holds this same view instance whichever is fetched first.
    TeamChatPagerFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    TeamChatPagerFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    // The dialog provider is memoized too, so calling inject again on this component hands out the
    // same RxDialog.
    TeamChatPagerFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  /**
   * The setters reject null at once, and build then checks that the context module and the
   * AppComponent were supplied.
   */
  public static final class Builder {
    private TeamChatPagerContextModule teamChatPagerContextModule;

    private TeamChatPagerModule teamChatPagerModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder teamChatPagerContextModule(
        TeamChatPagerContextModule teamChatPagerContextModule) {
      this.teamChatPagerContextModule = Preconditions.checkNotNull(teamChatPagerContextModule);
      return this;
    }

    public Builder teamChatPagerModule(TeamChatPagerModule teamChatPagerModule) {
      this.teamChatPagerModule = Preconditions.checkNotNull(teamChatPagerModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public TeamChatPagerComponent build() {
      Preconditions.checkBuilderRequirement(teamChatPagerContextModule, TeamChatPagerContextModule.class);
      // TeamChatPagerModule declares no constructor, so a default instance is made when none was
      // given. The other two inputs have no such fallback, and build throws if either is missing.
      if (teamChatPagerModule == null) {
        this.teamChatPagerModule = new TeamChatPagerModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerTeamChatPagerComponent(teamChatPagerContextModule, teamChatPagerModule, appComponent);
    }
  }

  /**
   * Adapts AppComponent.provideApiService to a Provider and throws if that method returns null.
   */
  private static class ApiServiceProvider implements Provider<Api> {
    private final AppComponent appComponent;

    ApiServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Api get() {
      return Preconditions.checkNotNull(appComponent.provideApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxSharedPreferencesProvider implements Provider<RxSharedPreferences> {
    private final AppComponent appComponent;

    RxSharedPreferencesProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSharedPreferences get() {
      return Preconditions.checkNotNull(appComponent.rxSharedPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Uses the same adapter pattern for the schedulers that the presenter is given.
   */
  private static class RxSchedulersProvider implements Provider<RxSchedulers> {
    private final AppComponent appComponent;

    RxSchedulersProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSchedulers get() {
      return Preconditions.checkNotNull(appComponent.rxSchedulers(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
