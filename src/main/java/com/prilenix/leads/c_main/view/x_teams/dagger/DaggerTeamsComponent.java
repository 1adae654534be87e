/*
 * Builds the object graph for the teams screen and injects it into a TeamsFragment. Builder
 * collects a required TeamsContextModule, a required AppComponent and an optional TeamsModule,
 * then initialize wires the providers. The fragment from the context module feeds the view and the
 * model. The AppComponent supplies the schedulers, the API service holder and the preferences, and
 * the presenter is built from schedulers, model and view. Each module-backed provider is wrapped
 * in DoubleCheck, so a component instance creates at most one view, model, presenter and dialog,
 * and the presenter shares the fragment's view instance.
 */
package com.prilenix.leads.c_main.view.x_teams.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.c_main.view.x_teams.TeamsFragment;
import com.prilenix.leads.c_main.view.x_teams.TeamsFragment_MembersInjector;
import com.prilenix.leads.c_main.view.x_teams.core.TeamsModel;
import com.prilenix.leads.c_main.view.x_teams.core.TeamsPresenter;
import com.prilenix.leads.c_main.view.x_teams.core.TeamsView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

@SuppressWarnings("all")
public final class DaggerTeamsComponent implements TeamsComponent {
  private final DaggerTeamsComponent teamsComponent = this;

  /**
   * Cached provider of the fragment from TeamsContextModule. It is the root input to both the view
   * and the model.
   */
  private Provider<TeamsFragment> provideCoreContextProvider;

  private Provider<TeamsView> provideViewProvider;

  /**
   * The three AppComponent-backed providers are not cached here. Each get() calls into the
   * AppComponent again.
   */
  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<APIServiceHolder> provideApiServiceHolderProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<TeamsModel> provideModelProvider;

  private Provider<TeamsPresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  private DaggerTeamsComponent(TeamsContextModule teamsContextModule, TeamsModule teamsModule,
      AppComponent appComponent) {

    // initialize only creates providers. No object is built until inject calls get().
    initialize(teamsContextModule, teamsModule, appComponent);

  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final TeamsContextModule teamsContextModule, final TeamsModule teamsModule,
      final AppComponent appComponent) {
    // Order matters: each provider is created after the providers it is given. For example,
    // providePresenterProvider needs rxSchedulersProvider, provideModelProvider and
    // provideViewProvider, so moving a line above its inputs would pass null.
    this.provideCoreContextProvider = DoubleCheck.provider(TeamsContextModule_ProvideCoreContextFactory.create(teamsContextModule));
    this.provideViewProvider = DoubleCheck.provider(TeamsModule_ProvideViewFactory.create(teamsModule, provideCoreContextProvider));
    this.rxSchedulersProvider = new com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSchedulers(appComponent);
    this.provideApiServiceHolderProvider = new com_prilenix_leads__base_leadsy_application_builder_AppComponent_provideApiServiceHolder(appComponent);
    this.rxSharedPreferencesProvider = new com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSharedPreferences(appComponent);
    this.provideModelProvider = DoubleCheck.provider(TeamsModule_ProvideModelFactory.create(teamsModule, provideCoreContextProvider, provideApiServiceHolderProvider, rxSharedPreferencesProvider));
    // Because view and model are DoubleCheck-wrapped, the presenter gets the same TeamsView
    // instance that injectTeamsFragment puts into mView.
    this.providePresenterProvider = DoubleCheck.provider(TeamsModule_ProvidePresenterFactory.create(teamsModule, rxSchedulersProvider, provideModelProvider, provideViewProvider));
    this.provideDialogProvider = DoubleCheck.provider(TeamsContextModule_ProvideDialogFactory.create(teamsContextModule));
  }

  @Override
  public void inject(TeamsFragment teamsFragment) {
    injectTeamsFragment(teamsFragment);
  }

  /**
   * Uses the static setters with this component's providers rather than building a
   * TeamsFragment_MembersInjector. Injecting two fragments from one component gives both the same
   * view, presenter and dialog, because every provider used here is cached.
   */
  private TeamsFragment injectTeamsFragment(TeamsFragment instance) {
    TeamsFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    TeamsFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    TeamsFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  public static final class Builder {
    private TeamsContextModule teamsContextModule;

    private TeamsModule teamsModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder teamsContextModule(TeamsContextModule teamsContextModule) {
      // A null module is rejected at once, so a missing module can only come from never calling
      // this setter.
      this.teamsContextModule = Preconditions.checkNotNull(teamsContextModule);
      return this;
    }

    public Builder teamsModule(TeamsModule teamsModule) {
      this.teamsModule = Preconditions.checkNotNull(teamsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public TeamsComponent build() {
      // build throws if teamsContextModule or appComponent was never set. A missing teamsModule is
      // replaced by a new TeamsModule().
      Preconditions.checkBuilderRequirement(teamsContextModule, TeamsContextModule.class);
      if (teamsModule == null) {
        this.teamsModule = new TeamsModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerTeamsComponent(teamsContextModule, teamsModule, appComponent);
    }
  }

  /**
   * Adapts AppComponent.rxSchedulers() to a Provider, so factories can take it like any other
   * dependency.
   */
  private static final class com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSchedulers implements Provider<RxSchedulers> {
    private final AppComponent appComponent;

    com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSchedulers(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSchedulers get() {
      // Throws if the AppComponent returns null, so the problem surfaces here instead of inside
      // the presenter.
      return Preconditions.checkNotNullFromComponent(appComponent.rxSchedulers());
    }
  }

  private static final class com_prilenix_leads__base_leadsy_application_builder_AppComponent_provideApiServiceHolder implements Provider<APIServiceHolder> {
    private final AppComponent appComponent;

    com_prilenix_leads__base_leadsy_application_builder_AppComponent_provideApiServiceHolder(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public APIServiceHolder get() {
      // A null holder from the AppComponent fails here, before it reaches the model factory.
      return Preconditions.checkNotNullFromComponent(appComponent.provideApiServiceHolder());
    }
  }

  private static final class com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSharedPreferences implements Provider<RxSharedPreferences> {
    private final AppComponent appComponent;

    com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSharedPreferences(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSharedPreferences get() {
      // Same null check as the other adapters. The preferences object is fetched again on every
      // call.
      return Preconditions.checkNotNullFromComponent(appComponent.rxSharedPreferences());
    }
  }
}
