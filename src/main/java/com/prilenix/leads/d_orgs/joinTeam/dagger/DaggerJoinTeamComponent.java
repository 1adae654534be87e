/*
 * Builds the join-team object graph for one fragment and fills that fragment's view, presenter and
 * dialog. The builder requires a context module and the app component; the team module is
 * optional. initialize wires the providers: the fragment from the context module feeds the view
 * and the model, and the app-wide schedulers, API holder and preferences also feed the model.
 * Schedulers, model and view then feed the presenter. Local providers are cached, so within one
 * component the view, model, presenter and dialog are each created once. Build the component, then
 * call inject on the fragment.
 */
package com.prilenix.leads.d_orgs.joinTeam.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.d_orgs.joinTeam.JoinTeamFragment;
import com.prilenix.leads.d_orgs.joinTeam.JoinTeamFragment_MembersInjector;
import com.prilenix.leads.d_orgs.joinTeam.core.JoinTeamModel;
import com.prilenix.leads.d_orgs.joinTeam.core.JoinTeamPresenter;
import com.prilenix.leads.d_orgs.joinTeam.core.JoinTeamView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerJoinTeamComponent implements JoinTeamComponent {
  private final DaggerJoinTeamComponent joinTeamComponent = this;

  private Provider<JoinTeamFragment> provideCoreContextProvider;

  private Provider<JoinTeamView> provideViewProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<APIServiceHolder> provideApiServiceHolderProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<JoinTeamModel> provideModelProvider;

  private Provider<JoinTeamPresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  private DaggerJoinTeamComponent(JoinTeamContextModule joinTeamContextModuleParam,
      JoinTeamModule joinTeamModuleParam, AppComponent appComponentParam) {

    initialize(joinTeamContextModuleParam, joinTeamModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here, because each provider is passed to the ones built after it. Moving a line
   * above a provider it uses would hand a null field to a factory. DoubleCheck makes each local
   * provider create its object on the first get and reuse it afterwards. The three app component
   * providers are not wrapped, so they ask the app component again on every get.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final JoinTeamContextModule joinTeamContextModuleParam,
      final JoinTeamModule joinTeamModuleParam, final AppComponent appComponentParam) {
    this.provideCoreContextProvider = DoubleCheck.provider(JoinTeamContextModule_ProvideCoreContextFactory.create(joinTeamContextModuleParam));

    // This cached view provider feeds both the presenter factory and the fragment. As a result,
    // the presenter and the fragment's mView hold the same JoinTeamView.
    this.provideViewProvider = DoubleCheck.provider(JoinTeamModule_ProvideViewFactory.create(joinTeamModuleParam, provideCoreContextProvider));

    this.rxSchedulersProvider = new com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSchedulers(appComponentParam);

    this.provideApiServiceHolderProvider = new com_prilenix_leads__base_leadsy_application_builder_AppComponent_provideApiServiceHolder(appComponentParam);

    this.rxSharedPreferencesProvider = new com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSharedPreferences(appComponentParam);

    this.provideModelProvider = DoubleCheck.provider(JoinTeamModule_ProvideModelFactory.create(joinTeamModuleParam, provideCoreContextProvider, provideApiServiceHolderProvider, rxSchedulersProvider, rxSharedPreferencesProvider));

    this.providePresenterProvider = DoubleCheck.provider(JoinTeamModule_ProvidePresenterFactory.create(joinTeamModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));

    this.provideDialogProvider = DoubleCheck.provider(JoinTeamContextModule_ProvideDialogFactory.create(joinTeamContextModuleParam));
  }

  @Override
  public void inject(JoinTeamFragment target) {
    injectJoinTeamFragment(target);
  }

  /**
   * Fields are filled in the order view, presenter, dialog. The first presenter get also builds
   * the model, which pulls the fragment from the context module and the three app services.
   */
  private JoinTeamFragment injectJoinTeamFragment(JoinTeamFragment instance) {
    JoinTeamFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    JoinTeamFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    JoinTeamFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  public static final class Builder {
    private JoinTeamContextModule joinTeamContextModule;

    private JoinTeamModule joinTeamModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder joinTeamContextModule(JoinTeamContextModule joinTeamContextModule) {
      this.joinTeamContextModule = Preconditions.checkNotNull(joinTeamContextModule);
      return this;
    }

    public Builder joinTeamModule(JoinTeamModule joinTeamModule) {
      this.joinTeamModule = Preconditions.checkNotNull(joinTeamModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * A missing context module or app component makes build throw IllegalStateException, while a
     * missing team module is replaced by a new default one. The setters reject null at once with
     * NullPointerException and may be called in any order.
     */
    public JoinTeamComponent build() {
      Preconditions.checkBuilderRequirement(joinTeamContextModule, JoinTeamContextModule.class);
      if (joinTeamModule == null) {
        this.joinTeamModule = new JoinTeamModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerJoinTeamComponent(joinTeamContextModule, joinTeamModule, appComponent);
    }
  }

  private static final class com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSchedulers implements Provider<RxSchedulers> {
    private final AppComponent appComponent;

    com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSchedulers(
        AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSchedulers get() {
      // If the app component returns null here, this check throws NullPointerException rather than
      // letting null reach the model or presenter.
      return Preconditions.checkNotNullFromComponent(appComponent.rxSchedulers());
    }
  }

  private static final class com_prilenix_leads__base_leadsy_application_builder_AppComponent_provideApiServiceHolder implements Provider<APIServiceHolder> {
    private final AppComponent appComponent;

    com_prilenix_leads__base_leadsy_application_builder_AppComponent_provideApiServiceHolder(
        AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public APIServiceHolder get() {
      return Preconditions.checkNotNullFromComponent(appComponent.provideApiServiceHolder());
    }
  }

  private static final class com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSharedPreferences implements Provider<RxSharedPreferences> {
    private final AppComponent appComponent;

    com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSharedPreferences(
        AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSharedPreferences get() {
      return Preconditions.checkNotNullFromComponent(appComponent.rxSharedPreferences());
    }
  }
}
