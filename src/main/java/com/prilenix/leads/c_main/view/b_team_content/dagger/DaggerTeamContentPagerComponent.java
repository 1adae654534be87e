/*
 * Wires the team content pager screen. A builder collects three inputs: a context module that
 * holds the fragment, an optional module that builds the model, view and presenter, and
 * AppComponent, which supplies the API service, schedulers and reactive preferences. initialize
 * chains the providers so that the fragment feeds the model, the model feeds the view, and the
 * schedulers, model and view feed the presenter. Each local provider is wrapped in DoubleCheck, so
 * one component instance hands out a single model, view, presenter and dialog, and inject writes
 * the view, presenter and dialog into the fragment. The three AppComponent values are not cached
 * here.
 */
package com.prilenix.leads.c_main.view.b_team_content.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.c_main.view.b_team_content.TeamContentPagerFragment;
import com.prilenix.leads.c_main.view.b_team_content.TeamContentPagerFragment_MembersInjector;
import com.prilenix.leads.c_main.view.b_team_content.core.TeamContentPagerModel;
import com.prilenix.leads.c_main.view.b_team_content.core.TeamContentPagerPresenter;
import com.prilenix.leads.c_main.view.b_team_content.core.TeamContentPagerView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerTeamContentPagerComponent implements TeamContentPagerComponent {
  /**
   * Cached provider of the fragment held by the context module; both the model and the view take
   * it as their context.
   */
  private Provider<TeamContentPagerFragment> provideCoreContextProvider;

  private Provider<Api> provideApiServiceProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  /**
   * Cached once per component, so the view and the presenter built from this provider share the
   * same model instance.
   */
  private Provider<TeamContentPagerModel> provideModelProvider;

  private Provider<TeamContentPagerView> provideViewProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<TeamContentPagerPresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  private DaggerTeamContentPagerComponent(
      TeamContentPagerContextModule teamContentPagerContextModuleParam,
      TeamContentPagerModule teamContentPagerModuleParam,
      AppComponent appComponentParam) {

    initialize(teamContentPagerContextModuleParam, teamContentPagerModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters because each factory captures the provider fields it is given at
   * create time. A provider must therefore be assigned before any factory that takes it. Swapping
   * the model and view blocks, for example, would hand the view factory a null model provider, and
   * its first get() would throw NullPointerException.
   */
  private void initialize(
      final TeamContentPagerContextModule teamContentPagerContextModuleParam,
      final TeamContentPagerModule teamContentPagerModuleParam,
      final AppComponent appComponentParam) {
    this.provideCoreContextProvider =
        DoubleCheck.provider(
            TeamContentPagerContextModule_ProvideCoreContextFactory.create(
                teamContentPagerContextModuleParam));
    // Not wrapped in DoubleCheck: every get() calls back into AppComponent, which alone decides
    // whether the instance is shared.
    this.provideApiServiceProvider = new ApiServiceProvider(appComponentParam);
    this.rxSharedPreferencesProvider = new RxSharedPreferencesProvider(appComponentParam);
    this.provideModelProvider =
        DoubleCheck.provider(
            TeamContentPagerModule_ProvideModelFactory.create(
                teamContentPagerModuleParam,
                provideApiServiceProvider,
                provideCoreContextProvider,
                rxSharedPreferencesProvider));
    this.provideViewProvider =
        DoubleCheck.provider(
            TeamContentPagerModule_ProvideViewFactory.create(
                teamContentPagerModuleParam, provideCoreContextProvider, provideModelProvider));
    this.rxSchedulersProvider = new RxSchedulersProvider(appComponentParam);
    // The presenter reuses the cached model and view providers, so it drives the exact view object
    // that inject places in the fragment.
    this.providePresenterProvider =
        DoubleCheck.provider(
            TeamContentPagerModule_ProvidePresenterFactory.create(
                teamContentPagerModuleParam,
                rxSchedulersProvider,
                provideModelProvider,
                provideViewProvider));
    // Cached, so the RxDialog is built once per component, from the fragment's context at the
    // moment of the first get().
    this.provideDialogProvider =
        DoubleCheck.provider(
            TeamContentPagerContextModule_ProvideDialogFactory.create(
                teamContentPagerContextModuleParam));
  }

  @Override
  public void inject(TeamContentPagerFragment fragment) {
    injectTeamContentPagerFragment(fragment);
  }

  /**
   * The view is requested first, which creates the model; the presenter request then reuses both
   * cached objects. The instance is returned so a caller can chain on it.
   */
  private TeamContentPagerFragment injectTeamContentPagerFragment(
      TeamContentPagerFragment instance) {
    TeamContentPagerFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    TeamContentPagerFragment_MembersInjector.injectMPresenter(
        instance, providePresenterProvider.get());
    TeamContentPagerFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  public static final class Builder {
    private TeamContentPagerContextModule teamContentPagerContextModule;

    private TeamContentPagerModule teamContentPagerModule;

    private AppComponent appComponent;

    private Builder() {

    }

    public Builder teamContentPagerContextModule(
        TeamContentPagerContextModule teamContentPagerContextModuleParam) {
      // A null argument is rejected at once with NullPointerException, not later at build time.
      this.teamContentPagerContextModule = Preconditions.checkNotNull(teamContentPagerContextModuleParam);
      return this;
    }

    public Builder teamContentPagerModule(
        TeamContentPagerModule teamContentPagerModuleParam) {
      this.teamContentPagerModule = Preconditions.checkNotNull(teamContentPagerModuleParam);
      return this;
    }

    public Builder appComponent(AppComponent appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    /**
     * A missing context module or app component fails fast with IllegalStateException naming the
     * missing type.
     */
    public TeamContentPagerComponent build() {
      if (teamContentPagerContextModule == null) {
        throw new IllegalStateException(
            TeamContentPagerContextModule.class.getCanonicalName() + " must be set");
      }
      // TeamContentPagerModule holds no state and has a no-argument constructor, so a fresh
      // instance is a usable default when the caller sets none.
      if (teamContentPagerModule == null) {
        this.teamContentPagerModule = new TeamContentPagerModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTeamContentPagerComponent(teamContentPagerContextModule, teamContentPagerModule, appComponent);
    }
  }

  /**
   * Adapts AppComponent.provideApiService() to a Provider; a null result surfaces here as
   * NullPointerException with the given message.
   */
  private static class ApiServiceProvider implements Provider<Api> {
    private final AppComponent appComponent;

    ApiServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Api get() {
      return Preconditions.checkNotNull(
          appComponent.provideApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter for rxSchedulers(), with the same null check on each get().
   */
  private static class RxSchedulersProvider implements Provider<RxSchedulers> {
    private final AppComponent appComponent;

    RxSchedulersProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSchedulers get() {
      return Preconditions.checkNotNull(
          appComponent.rxSchedulers(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter for rxSharedPreferences(), with the same null check on each get().
   */
  private static class RxSharedPreferencesProvider implements Provider<RxSharedPreferences> {
    private final AppComponent appComponent;

    RxSharedPreferencesProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSharedPreferences get() {
      return Preconditions.checkNotNull(
          appComponent.rxSharedPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
