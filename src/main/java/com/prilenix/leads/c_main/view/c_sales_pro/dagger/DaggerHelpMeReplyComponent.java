/*
 * Builds the object graph for the help-me-reply screen and injects a HelpMeReplyFragment with its
 * view, presenter and dialog. The Builder collects the context module, an optional
 * HelpMeReplyModule and the AppComponent, and the constructor then runs initialize. initialize
 * wires the providers in dependency order: the context first, then the model from the context, API
 * holder and shared preferences, then the view from the context and model, then the presenter from
 * the schedulers, model and view, and finally the dialog. Module-backed providers are wrapped in
 * DoubleCheck, so each of those objects is built once per component and shared. The three
 * AppComponent-backed values are fetched from AppComponent on every request.
 */
package com.prilenix.leads.c_main.view.c_sales_pro.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.c_main.view.c_sales_pro.HelpMeReplyFragment;
import com.prilenix.leads.c_main.view.c_sales_pro.HelpMeReplyFragment_MembersInjector;
import com.prilenix.leads.c_main.view.c_sales_pro.core.HelpMeReplyModel;
import com.prilenix.leads.c_main.view.c_sales_pro.core.HelpMeReplyPresenter;
import com.prilenix.leads.c_main.view.c_sales_pro.core.HelpMeReplyView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerHelpMeReplyComponent implements HelpMeReplyComponent {

    private final DaggerHelpMeReplyComponent helpMeReplyComponent = this;

    private Provider<HelpMeReplyFragment> provideCoreContextProvider;

    private Provider<APIServiceHolder> provideApiServiceHolderProvider;

    private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

    private Provider<HelpMeReplyModel> provideModelProvider;

    private Provider<HelpMeReplyView> provideViewProvider;

    private Provider<RxSchedulers> rxSchedulersProvider;

    private Provider<HelpMeReplyPresenter> providePresenterProvider;

    private Provider<RxDialog> provideDialogProvider;

    /**
     * Private, so the only way in is Builder.build, which has already enforced the required
     * modules before initialize runs.
     */
    private DaggerHelpMeReplyComponent(
            HelpMeReplyContextModule helpMeReplyContextModuleParam,
            HelpMeReplyModule helpMeReplyModuleParam,
            AppComponent appComponentParam) {

        initialize(helpMeReplyContextModuleParam, helpMeReplyModuleParam,
                appComponentParam);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(
            final HelpMeReplyContextModule helpMeReplyContextModuleParam,
            final HelpMeReplyModule helpMeReplyModuleParam,
            final AppComponent appComponentParam) {

        // The order of these assignments matters because each create call captures the provider
        // fields as they are at that moment. Moving the model line above the context line would
        // hand the model factory a null provider. The context provider is memoized, so the model
        // and view factories both receive one shared object from the context module.
        this.provideCoreContextProvider = DoubleCheck.provider(HelpMeReplyContextModule_ProvideCoreContextFactory
                .create(helpMeReplyContextModuleParam));

        // Not wrapped in DoubleCheck, so every get goes back to
        // AppComponent.provideApiServiceHolder.
        this.provideApiServiceHolderProvider
                = new com_prilenix_leads__base_leadsy_application_builder_AppComponent_provideApiServiceHolder(appComponentParam);

        this.rxSharedPreferencesProvider
                = new com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSharedPreferences(appComponentParam);

        // Memoized, so the view and presenter are built around one shared model. The first
        // presenter request builds the model once, and the view factory then receives that same
        // cached model.
        this.provideModelProvider = DoubleCheck.provider(HelpMeReplyModule_ProvideModelFactory
                .create(helpMeReplyModuleParam, provideCoreContextProvider,
                        provideApiServiceHolderProvider, rxSharedPreferencesProvider));

        this.provideViewProvider = DoubleCheck.provider(HelpMeReplyModule_ProvideViewFactory
                .create(helpMeReplyModuleParam, provideCoreContextProvider,
                        provideModelProvider));

        this.rxSchedulersProvider
                = new com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSchedulers(appComponentParam);

        // Schedulers come straight from AppComponent, but the model and view come through their
        // memoized providers. The presenter therefore drives the same view object that is injected
        // into the fragment.
        this.providePresenterProvider = DoubleCheck.provider(HelpMeReplyModule_ProvidePresenterFactory
                .create(helpMeReplyModuleParam, rxSchedulersProvider,
                        provideModelProvider, provideViewProvider));

        this.provideDialogProvider = DoubleCheck.provider(HelpMeReplyContextModule_ProvideDialogFactory
                .create(helpMeReplyContextModuleParam));
    }

    /**
     * Repeated calls, even with a different fragment, receive the same view, presenter and dialog
     * objects, because all three come from DoubleCheck providers that live as long as this
     * component.
     */
    @Override
    public void inject(HelpMeReplyFragment helpmereplyFragmentParam) {

        injectHelpMeReplyFragment(helpmereplyFragmentParam);
    }

    private HelpMeReplyFragment injectHelpMeReplyFragment(HelpMeReplyFragment instance) {
        // Requesting the view first builds the context and the model. The presenter request that
        // follows reuses both cached objects instead of building new ones.
        HelpMeReplyFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
        HelpMeReplyFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
        HelpMeReplyFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
        return instance;
    }

    public static final class Builder {

        private HelpMeReplyContextModule helpMeReplyContextModule;

        private HelpMeReplyModule helpMeReplyModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * checkNotNull rejects null here with a NullPointerException at the call site, rather than
         * failing later in build.
         */
        public Builder helpMeReplyContextModule(
                HelpMeReplyContextModule helpMeReplyContextModule) {
            this.helpMeReplyContextModule = Preconditions.checkNotNull(helpMeReplyContextModule);
            return this;
        }

        public Builder helpMeReplyModule(HelpMeReplyModule helpMeReplyModule) {
            this.helpMeReplyModule = Preconditions.checkNotNull(helpMeReplyModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * The context module and AppComponent are mandatory: checkBuilderRequirement throws
         * IllegalStateException if either setter was never called. HelpMeReplyModule is optional
         * and falls back to a fresh instance made with its no-argument constructor.
         */
        public HelpMeReplyComponent build() {
            Preconditions.checkBuilderRequirement(helpMeReplyContextModule,
                    HelpMeReplyContextModule.class);
            if (helpMeReplyModule == null) {
                this.helpMeReplyModule = new HelpMeReplyModule();
            }
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerHelpMeReplyComponent(helpMeReplyContextModule,
                    helpMeReplyModule,
                    appComponent);
        }
    }

    /**
     * Adapts one AppComponent method to a Provider. get calls through on every request, and
     * checkNotNullFromComponent throws NullPointerException if AppComponent returns null.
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
