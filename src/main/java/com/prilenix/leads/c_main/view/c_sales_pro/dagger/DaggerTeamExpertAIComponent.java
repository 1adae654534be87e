/*
 * Builds the object graph for the team expert AI screen and injects a TeamExpertAIFragment with
 * its view, presenter and dialog. Builder.build checks or defaults the modules and passes them to
 * a private constructor that runs initialize once. initialize creates the providers in dependency
 * order: context, API holder and preferences feed the model; context and model feed the view;
 * schedulers, model and view feed the presenter; the dialog stands alone. DoubleCheck wraps every
 * module-backed provider, so those objects are made once and shared inside this component. The
 * AppComponent-backed ones call AppComponent on every get.
 */
package com.prilenix.leads.c_main.view.c_sales_pro.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.c_main.view.c_sales_pro.core.TeamExpertAIModel;
import com.prilenix.leads.c_main.view.c_sales_pro.core.TeamExpertAIView;
import com.prilenix.leads.c_main.view.x_teams.views.teams_expert.TeamExpertAIFragment;
import com.prilenix.leads.c_main.view.x_teams.views.teams_expert.TeamExpertAIFragment_MembersInjector;
import com.prilenix.leads.c_main.view.x_teams.views.teams_expert.core.TeamExpertAIPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerTeamExpertAIComponent implements TeamExpertAIComponent {

    private final DaggerTeamExpertAIComponent teamExpertAIComponent = this;

    private Provider<TeamExpertAIFragment> provideCoreContextProvider;

    private Provider<APIServiceHolder> provideApiServiceHolderProvider;

    private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

    private Provider<TeamExpertAIModel> provideModelProvider;

    private Provider<TeamExpertAIView> provideViewProvider;

    private Provider<RxSchedulers> rxSchedulersProvider;

    private Provider<TeamExpertAIPresenter> providePresenterProvider;

    private Provider<RxDialog> provideDialogProvider;

    /**
     * Private, so construction always goes through Builder.build and its requirement checks.
     */
    private DaggerTeamExpertAIComponent(
            TeamExpertAIContextModule teamExpertAIContextModuleParam,
            TeamExpertAIModule teamExpertAIModuleParam,
            AppComponent appComponentParam) {

        initialize(teamExpertAIContextModuleParam, teamExpertAIModuleParam,
                appComponentParam);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(
            final TeamExpertAIContextModule teamExpertAIContextModuleParam,
            final TeamExpertAIModule teamExpertAIModuleParam,
            final AppComponent appComponentParam) {

        // Providers are created before the factories that take them, because each create call
        // keeps the provider reference it receives. A null field passed in here would only fail
        // later, when get runs. The memoized context is shared by the model and view factories.
        this.provideCoreContextProvider = DoubleCheck.provider(TeamExpertAIContextModule_ProvideCoreContextFactory
                .create(teamExpertAIContextModuleParam));

        // Left unmemoized: each get forwards to AppComponent.provideApiServiceHolder.
        this.provideApiServiceHolderProvider
                = new com_prilenix_leads__base_leadsy_application_builder_AppComponent_provideApiServiceHolder(appComponentParam);

        this.rxSharedPreferencesProvider
                = new com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSharedPreferences(appComponentParam);

        // DoubleCheck makes the first model built the only one. The view factory and presenter
        // factory both receive it, so they act on shared model state.
        this.provideModelProvider = DoubleCheck.provider(TeamExpertAIModule_ProvideModelFactory
                .create(teamExpertAIModuleParam, provideCoreContextProvider,
                        provideApiServiceHolderProvider, rxSharedPreferencesProvider));

        this.provideViewProvider = DoubleCheck.provider(TeamExpertAIModule_ProvideViewFactory
                .create(teamExpertAIModuleParam, provideCoreContextProvider,
                        provideModelProvider));

        this.rxSchedulersProvider
                = new com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSchedulers(appComponentParam);

        // Schedulers are fetched directly from AppComponent, while the model and view come from
        // the memoized providers. The presenter thus holds the same view instance injected into
        // the fragment.
        this.providePresenterProvider = DoubleCheck.provider(TeamExpertAIModule_ProvidePresenterFactory
                .create(teamExpertAIModuleParam, rxSchedulersProvider,
                        provideModelProvider, provideViewProvider));

        this.provideDialogProvider = DoubleCheck.provider(TeamExpertAIContextModule_ProvideDialogFactory
                .create(teamExpertAIContextModuleParam));
    }

    /**
     * Because the three injected objects come from component-lifetime DoubleCheck providers,
     * calling this again, even for another fragment, hands out the same instances.
     */
    @Override
    public void inject(TeamExpertAIFragment teamexpertaifragmentParam) {

        injectTeamExpertAIFragment(teamexpertaifragmentParam);
    }

    private TeamExpertAIFragment injectTeamExpertAIFragment(TeamExpertAIFragment instance) {
        // Asking for the view first triggers creation of the context and model. The presenter
        // request below then reuses those cached objects.
        TeamExpertAIFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
        TeamExpertAIFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
        TeamExpertAIFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
        return instance;
    }

    public static final class Builder {

        private TeamExpertAIContextModule teamExpertAIContextModule;

        private TeamExpertAIModule teamExpertAIModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * A null argument fails immediately in checkNotNull with NullPointerException.
         */
        public Builder teamExpertAIContextModule(
                TeamExpertAIContextModule teamExpertAIContextModule) {
            this.teamExpertAIContextModule = Preconditions.checkNotNull(teamExpertAIContextModule);
            return this;
        }

        public Builder teamExpertAIModule(TeamExpertAIModule teamExpertAIModule) {
            this.teamExpertAIModule = Preconditions.checkNotNull(teamExpertAIModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * checkBuilderRequirement throws IllegalStateException when the context module or
         * AppComponent was never supplied. The TeamExpertAIModule is optional and defaults to a
         * new instance from its no-argument constructor.
         */
        public TeamExpertAIComponent build() {
            Preconditions.checkBuilderRequirement(teamExpertAIContextModule,
                    TeamExpertAIContextModule.class);
            if (teamExpertAIModule == null) {
                this.teamExpertAIModule = new TeamExpertAIModule();
            }
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerTeamExpertAIComponent(teamExpertAIContextModule,
                    teamExpertAIModule,
                    appComponent);
        }
    }

    /**
     * Turns one AppComponent accessor into a Provider. There is no caching here, and
     * checkNotNullFromComponent throws NullPointerException on a null result.
     */
    private static final class com_prilenix_leads__base_leadsy_application_builder_AppComponent_provideApiServiceHolder implements Provider<APIServiceHolder> {
        private final AppComponent appComponent;

        com_prilenix_leads__base_leadsy_application_builder_AppComponent_provideApiServiceHolder(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public APIServiceHolder get() {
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
            return Preconditions.checkNotNullFromComponent(appComponent.rxSharedPreferences());
        }
    }

    private static final class com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSchedulers implements Provider<RxSchedulers> {
        private final AppComponent appComponent;

        com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSchedulers(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxSchedulers get() {
            return Preconditions.checkNotNullFromComponent(appComponent.rxSchedulers());
        }
    }
}
