/*
 * Builds and caches the object graph for the team manager screen and injects it into the fragment.
 * The Builder collects the context module and AppComponent, both required, plus an optional
 * TeamManagerModule. initialize then wires the providers in dependency order: the fragment, the
 * app-level services, the model, the view (which needs the model), the presenter (which needs
 * model and view), and finally the dialog. Screen-level providers are wrapped in DoubleCheck, so
 * each object is built once per component and shared. As a result, the view and presenter receive
 * the same model, and the fragment gets the same view the presenter holds.
 */
package com.prilenix.leads.d_orgs.TeamManager.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.d_orgs.TeamManager.TeamManagerFragment;
import com.prilenix.leads.d_orgs.TeamManager.TeamManagerFragment_MembersInjector;
import com.prilenix.leads.d_orgs.TeamManager.core.TeamManagerModel;
import com.prilenix.leads.d_orgs.TeamManager.core.TeamManagerPresenter;
import com.prilenix.leads.d_orgs.TeamManager.core.TeamManagerView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerTeamManagerComponent implements TeamManagerComponent {
  private final DaggerTeamManagerComponent teamManagerComponent = this;

  /**
   * Cached fragment from the context module. It serves as the context argument for both the model
   * and the view.
   */
  private Provider<TeamManagerFragment> provideCoreContextProvider;

  private Provider<APIServiceHolder> provideApiServiceHolderProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<TeamManagerModel> provideModelProvider;

  private Provider<TeamManagerView> provideViewProvider;

  private Provider<TeamManagerPresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  private DaggerTeamManagerComponent(TeamManagerContextModule teamManagerContextModuleParam,
      TeamManagerModule teamManagerModuleParam, AppComponent appComponentParam) {

    initialize(teamManagerContextModuleParam, teamManagerModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final TeamManagerContextModule teamManagerContextModuleParam,
      final TeamManagerModule teamManagerModuleParam, final AppComponent appComponentParam) {
    // DoubleCheck calls the factory on the first get() and returns that same instance afterwards,
    // with thread-safe initialization.
    this.provideCoreContextProvider = DoubleCheck.provider(TeamManagerContextModule_ProvideCoreContextFactory.create(teamManagerContextModuleParam));
    // The app-level providers are not cached here. Each get() asks AppComponent again, which
    // decides whether the object is shared.
    this.provideApiServiceHolderProvider = new ApiServiceHolderProvider(appComponentParam);
    this.rxSchedulersProvider = new RxSchedulersProvider(appComponentParam);
    this.rxSharedPreferencesProvider = new RxSharedPreferencesProvider(appComponentParam);
    // Order matters: each factory captures the provider fields already assigned above. Moving this
    // line earlier would capture a null provider and fail with NullPointerException on the first
    // get().
    this.provideModelProvider = DoubleCheck.provider(TeamManagerModule_ProvideModelFactory.create(teamManagerModuleParam, provideApiServiceHolderProvider, rxSchedulersProvider, provideCoreContextProvider, rxSharedPreferencesProvider));
    this.provideViewProvider = DoubleCheck.provider(TeamManagerModule_ProvideViewFactory.create(teamManagerModuleParam, provideCoreContextProvider, provideModelProvider));
    // The presenter takes the same cached model and view providers, so it works on the instances
    // the view already uses.
    this.providePresenterProvider = DoubleCheck.provider(TeamManagerModule_ProvidePresenterFactory.create(teamManagerModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));
    this.provideDialogProvider = DoubleCheck.provider(TeamManagerContextModule_ProvideDialogFactory.create(teamManagerContextModuleParam));
  }

  @Override
  public void inject(TeamManagerFragment coreFragment) {
    injectTeamManagerFragment(coreFragment);
  }

  /**
   * The view is fetched before the presenter. When the presenter is then built, it asks for the
   * view again and DoubleCheck returns the same instance now held in mView.
   */
  private TeamManagerFragment injectTeamManagerFragment(TeamManagerFragment instance) {
    TeamManagerFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    TeamManagerFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    TeamManagerFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  private static final class ApiServiceHolderProvider implements Provider<APIServiceHolder> {
    private final AppComponent appComponent;

    ApiServiceHolderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public APIServiceHolder get() {
      // checkNotNullFromComponent throws NullPointerException if AppComponent returns null, so a
      // missing service fails at first use rather than deep inside the model.
      return Preconditions.checkNotNullFromComponent(appComponent.provideApiServiceHolder());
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

  /**
   * Collects modules before construction. Each setter rejects null immediately, so an unset module
   * and an explicit null are reported differently.
   */
  public static final class Builder {
    private TeamManagerContextModule teamManagerContextModule;

    private TeamManagerModule teamManagerModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder teamManagerContextModule(
        TeamManagerContextModule teamManagerContextModule) {
      this.teamManagerContextModule = Preconditions.checkNotNull(teamManagerContextModule);
      return this;
    }

    public Builder teamManagerModule(TeamManagerModule teamManagerModule) {
      this.teamManagerModule = Preconditions.checkNotNull(teamManagerModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The context module and AppComponent are required, and checkBuilderRequirement throws
     * IllegalStateException if either was never set. TeamManagerModule falls back to its
     * no-argument constructor. For example,
     * builder().teamManagerContextModule(m).appComponent(a).build() succeeds, while leaving out
     * appComponent throws.
     */
    public TeamManagerComponent build() {
      Preconditions.checkBuilderRequirement(teamManagerContextModule, TeamManagerContextModule.class);
      if (teamManagerModule == null) {
        this.teamManagerModule = new TeamManagerModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerTeamManagerComponent(teamManagerContextModule, teamManagerModule, appComponent);
    }
  }
}
