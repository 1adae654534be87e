/*
 * Builds the object graph for the team chat AI screen and injects a TeamChatAIFragment with its
 * view, presenter and dialog. The Builder gathers the context module, an optional TeamChatAIModule
 * and the AppComponent, then hands them to a private constructor that calls initialize once.
 * initialize links the providers so that the model depends on the context, API holder and
 * preferences. The view depends on the context and model, and the presenter on the schedulers,
 * model and view. Module-backed providers are memoized with DoubleCheck, giving one instance of
 * each per component, while the AppComponent-backed providers ask AppComponent afresh on each get.
 */
package com.prilenix.leads.c_main.view.c_sales_pro.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.c_main.view.c_sales_pro.TeamChatAIFragment;
import com.prilenix.leads.c_main.view.c_sales_pro.TeamChatAIFragment_MembersInjector;
import com.prilenix.leads.c_main.view.c_sales_pro.core.TeamChatAIModel;
import com.prilenix.leads.c_main.view.c_sales_pro.core.TeamChatAIView;
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_chat.core.TeamChatAIPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerTeamChatAIComponent implements TeamChatAIComponent {

    private final DaggerTeamChatAIComponent teamChatAIComponent = this;

    private Provider<TeamChatAIFragment> provideCoreContextProvider;

    private Provider<APIServiceHolder> provideApiServiceHolderProvider;

    private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

    private Provider<TeamChatAIModel> provideModelProvider;

    private Provider<TeamChatAIView> provideViewProvider;

    private Provider<RxSchedulers> rxSchedulersProvider;

    private Provider<TeamChatAIPresenter> providePresenterProvider;

    private Provider<RxDialog> provideDialogProvider;

    /**
     * Reached only through Builder.build, so the required modules have been checked before any
     * provider is wired.
     */
    private DaggerTeamChatAIComponent(
            TeamChatAIContextModule teamChatAIContextModuleParam,
            TeamChatAIModule teamChatAIModuleParam,
            AppComponent appComponentParam) {

        initialize(teamChatAIContextModuleParam, teamChatAIModuleParam,
                appComponentParam);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(
            final TeamChatAIContextModule teamChatAIContextModuleParam,
            final TeamChatAIModule teamChatAIModuleParam,
            final AppComponent appComponentParam) {

        // Each create call stores the provider fields it is given, so a provider must be assigned
        // before any factory that depends on it. Memoizing the context means the model and view
        // factories both see one shared object from TeamChatAIContextModule.
        this.provideCoreContextProvider = DoubleCheck.provider(TeamChatAIContextModule_ProvideCoreContextFactory
                .create(teamChatAIContextModuleParam));

        // Deliberately plain: no DoubleCheck, so every request is forwarded to
        // AppComponent.provideApiServiceHolder.
        this.provideApiServiceHolderProvider
                = new com_prilenix_leads__base_leadsy_application_builder_AppComponent_provideApiServiceHolder(appComponentParam);

        this.rxSharedPreferencesProvider
                = new com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSharedPreferences(appComponentParam);

        // Memoized, so the model built on first use is the one later handed to both the view and
        // the presenter factories.
        this.provideModelProvider = DoubleCheck.provider(TeamChatAIModule_ProvideModelFactory
                .create(teamChatAIModuleParam, provideCoreContextProvider,
                        provideApiServiceHolderProvider, rxSharedPreferencesProvider));

        this.provideViewProvider = DoubleCheck.provider(TeamChatAIModule_ProvideViewFactory
                .create(teamChatAIModuleParam, provideCoreContextProvider,
                        provideModelProvider));

        this.rxSchedulersProvider
                = new com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSchedulers(appComponentParam);

        // The presenter gets schedulers directly from AppComponent, but its model and view come
        // through the memoized providers. It therefore works against the same view instance the
        // fragment receives.
        this.providePresenterProvider = DoubleCheck.provider(TeamChatAIModule_ProvidePresenterFactory
                .create(teamChatAIModuleParam, rxSchedulersProvider,
                        provideModelProvider, provideViewProvider));

        this.provideDialogProvider = DoubleCheck.provider(TeamChatAIContextModule_ProvideDialogFactory
                .create(teamChatAIContextModuleParam));
    }

    /**
     * Every call hands out the same view, presenter and dialog, since their DoubleCheck providers
     * keep the first instance for the life of this component.
     */
    @Override
    public void inject(TeamChatAIFragment teamchataifragmentParam) {

        injectTeamChatAIFragment(teamchataifragmentParam);
    }

    private TeamChatAIFragment injectTeamChatAIFragment(TeamChatAIFragment instance) {
        // The view request comes first and builds the context and model. The presenter request on
        // the next line then finds both already cached.
        TeamChatAIFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
        TeamChatAIFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
        TeamChatAIFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
        return instance;
    }

    public static final class Builder {

        private TeamChatAIContextModule teamChatAIContextModule;

        private TeamChatAIModule teamChatAIModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * checkNotNull throws NullPointerException right away if null is passed, instead of
         * deferring the failure to build.
         */
        public Builder teamChatAIContextModule(
                TeamChatAIContextModule teamChatAIContextModule) {
            this.teamChatAIContextModule = Preconditions.checkNotNull(teamChatAIContextModule);
            return this;
        }

        public Builder teamChatAIModule(TeamChatAIModule teamChatAIModule) {
            this.teamChatAIModule = Preconditions.checkNotNull(teamChatAIModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * The context module and AppComponent must have been set, or checkBuilderRequirement
         * throws IllegalStateException. When teamChatAIModule was never set, a new
         * TeamChatAIModule is created with its no-argument constructor.
         */
        public TeamChatAIComponent build() {
            Preconditions.checkBuilderRequirement(teamChatAIContextModule,
                    TeamChatAIContextModule.class);
            if (teamChatAIModule == null) {
                this.teamChatAIModule = new TeamChatAIModule();
            }
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerTeamChatAIComponent(teamChatAIContextModule,
                    teamChatAIModule,
                    appComponent);
        }
    }

    /**
     * Wraps a single AppComponent accessor as a Provider. Each get calls through without caching,
     * and checkNotNullFromComponent throws NullPointerException if the result is null.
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
