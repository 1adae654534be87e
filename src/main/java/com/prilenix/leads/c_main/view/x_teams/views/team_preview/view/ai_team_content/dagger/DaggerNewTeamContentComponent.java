/*
 * Builds the object graph for the team content screen and injects it into a
 * NewTeamContentFragment. The Builder collects a context module, a content module and the app-wide
 * AppComponent. initialize then chains the providers: the model takes the API holder, the fragment
 * and the preferences; the view takes the fragment and the model; the presenter takes the
 * schedulers, the model and the view. Five of the eight providers are wrapped so that each returns
 * one value per component, which means the view given to the fragment is the same object the
 * presenter received. The other three fetch values from AppComponent through small adapter
 * providers.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.NewTeamContentFragment;
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.NewTeamContentFragment_MembersInjector;
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.core.NewTeamContentModel;
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.core.NewTeamContentPresenter;
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.core.NewTeamContentView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerNewTeamContentComponent implements NewTeamContentComponent {
  private final DaggerNewTeamContentComponent newTeamContentComponent = this;

  /**
   * Yields the fragment held by the context module; the model and view factories take it as their
   * context.
   */
  private Provider<NewTeamContentFragment> provideCoreContextProvider;

  private Provider<APIServiceHolder> provideApiServiceHolderProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<NewTeamContentModel> provideModelProvider;

  private Provider<NewTeamContentView> provideViewProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<NewTeamContentPresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  /**
   * Private, so instances come only from Builder.build, which has already checked the required
   * parts.
   */
  private DaggerNewTeamContentComponent(NewTeamContentContextModule newTeamContentContextModuleParam,
      NewTeamContentModule newTeamContentModuleParam, AppComponent appComponentParam) {

    initialize(newTeamContentContextModuleParam, newTeamContentModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final NewTeamContentContextModule newTeamContentContextModuleParam,
      final NewTeamContentModule newTeamContentModuleParam, final AppComponent appComponentParam) {
    // The order matters: create stores the provider it is given, so each field must be assigned
    // before any factory that uses it is created; swapping lines would hand null providers to the
    // factories.
    this.provideCoreContextProvider = DoubleCheck.provider(NewTeamContentContextModule_ProvideCoreContextFactory.create(newTeamContentContextModuleParam));
    this.provideApiServiceHolderProvider = new ApiServiceHolderProvider(appComponentParam);
    this.rxSharedPreferencesProvider = new RxSharedPreferencesProvider(appComponentParam);
    // DoubleCheck.provider caches the first result, so one model is built per component and shared
    // by the view and the presenter.
    this.provideModelProvider = DoubleCheck.provider(NewTeamContentModule_ProvideModelFactory.create(newTeamContentModuleParam, provideApiServiceHolderProvider, provideCoreContextProvider, rxSharedPreferencesProvider));
    this.provideViewProvider = DoubleCheck.provider(NewTeamContentModule_ProvideViewFactory.create(newTeamContentModuleParam, provideCoreContextProvider, provideModelProvider));
    // Left uncached, like the other AppComponent adapters, so each get() asks AppComponent again.
    this.rxSchedulersProvider = new RxSchedulersProvider(appComponentParam);
    this.providePresenterProvider = DoubleCheck.provider(NewTeamContentModule_ProvidePresenterFactory.create(newTeamContentModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));
    this.provideDialogProvider = DoubleCheck.provider(NewTeamContentContextModule_ProvideDialogFactory.create(newTeamContentContextModuleParam));
  }

  @Override
  public void inject(NewTeamContentFragment fragment) {
    injectNewTeamContentFragment(fragment);
  }

  /**
   * Fills the view first, then the presenter; asking for the presenter reuses the cached view and
   * model instead of building new ones. Returns the instance it was given.
   */
  private NewTeamContentFragment injectNewTeamContentFragment(NewTeamContentFragment instance) {
    NewTeamContentFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    NewTeamContentFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    NewTeamContentFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  /**
   * Collects the modules for one component; each setter rejects null with a NullPointerException
   * and returns the builder, so calls can be chained.
   */
  public static final class Builder {
    private NewTeamContentContextModule newTeamContentContextModule;

    private NewTeamContentModule newTeamContentModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder newTeamContentContextModule(
        NewTeamContentContextModule newTeamContentContextModule) {
      this.newTeamContentContextModule = Preconditions.checkNotNull(newTeamContentContextModule);
      return this;
    }

    public Builder newTeamContentModule(NewTeamContentModule newTeamContentModule) {
      this.newTeamContentModule = Preconditions.checkNotNull(newTeamContentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The context module and AppComponent are required, and build throws IllegalStateException if
     * either was not set. The content module is optional; if it is missing, a default is made with
     * its no-argument constructor. Example:
     * builder().newTeamContentContextModule(m).appComponent(a).build() succeeds, while leaving out
     * appComponent fails.
     */
    public NewTeamContentComponent build() {
      Preconditions.checkBuilderRequirement(newTeamContentContextModule, NewTeamContentContextModule.class);
      if (newTeamContentModule == null) {
        this.newTeamContentModule = new NewTeamContentModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerNewTeamContentComponent(newTeamContentContextModule, newTeamContentModule, appComponent);
    }
  }

  /**
   * Adapts AppComponent's API holder method to a Provider. The result is not cached, and a null
   * return becomes a NullPointerException from the null check.
   */
  private static final class ApiServiceHolderProvider implements Provider<APIServiceHolder> {
    private final AppComponent appComponent;

    ApiServiceHolderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public APIServiceHolder get() {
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
}
