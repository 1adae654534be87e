/*
 * Builds the object graph for the sales AI settings screen and fills a SalesAISettingsFragment's
 * view, presenter and dialog fields. The Builder collects a context module, an optional settings
 * module and the app-wide AppComponent. The private constructor then wires providers in dependency
 * order: the fragment from the context module, shared services from AppComponent, and then the
 * model, view and presenter from the settings module. Module-backed providers are wrapped in
 * DoubleCheck, so one component instance creates each fragment reference, model, view, presenter
 * and dialog at most once, and inject hands those cached objects to the fragment.
 */
package com.prilenix.leads.c_main.view.c_sales_ai.view.settings.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.c_main.view.c_sales_ai.view.settings.SalesAISettingsFragment;
import com.prilenix.leads.c_main.view.c_sales_ai.view.settings.SalesAISettingsFragment_MembersInjector;
import com.prilenix.leads.c_main.view.c_sales_ai.view.settings.core.SalesAISettingsModel;
import com.prilenix.leads.c_main.view.c_sales_ai.view.settings.core.SalesAISettingsPresenter;
import com.prilenix.leads.c_main.view.c_sales_ai.view.settings.core.SalesAISettingsView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerSalesAISettingsComponent implements SalesAISettingsComponent {
    private final DaggerSalesAISettingsComponent salesAISettingsComponent = this;

    /**
     * Cached fragment from the context module; the model and view factories both read it, so they
     * see the same fragment.
     */
    private Provider<SalesAISettingsFragment> provideCoreContextProvider;

    private Provider<APIServiceHolder> provideApiServiceHolderProvider;

    private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

    private Provider<SalesAISettingsModel> provideModelProvider;

    private Provider<SalesAISettingsView> provideViewProvider;

    private Provider<RxSchedulers> rxSchedulersProvider;

    private Provider<SalesAISettingsPresenter> providePresenterProvider;

    private Provider<RxDialog> provideDialogProvider;

    /**
     * Reached only through Builder.build, which has already made sure all three arguments are
     * non-null before wiring starts.
     */
    private DaggerSalesAISettingsComponent(SalesAISettingsContextModule salesAISettingsContextModuleParam, SalesAISettingsModule salesAISettingsModuleParam, AppComponent appComponentParam) {


        initialize(salesAISettingsContextModuleParam, salesAISettingsModuleParam, appComponentParam);

    }

    public static Builder builder() {
        return new Builder();
    }


    /**
     * The order of the assignments matters because each factory captures the provider fields it
     * depends on when it is created. A provider must therefore be assigned before any factory that
     * takes it; moving the model line below the view line would hand a null model provider to the
     * view factory.
     */
    private void initialize(final SalesAISettingsContextModule salesAISettingsContextModuleParam, final SalesAISettingsModule salesAISettingsModuleParam, final AppComponent appComponentParam) {


        this.provideCoreContextProvider = DoubleCheck.provider(SalesAISettingsContextModule_ProvideCoreContextFactory.create(salesAISettingsContextModuleParam));
        // AppComponent-backed providers are not wrapped in DoubleCheck, so every get() asks
        // AppComponent again, and any caching is left to AppComponent.
        this.provideApiServiceHolderProvider = new com_prilenix_leads__base_leadsy_application_builder_AppComponent_provideApiServiceHolder(appComponentParam);
        this.rxSharedPreferencesProvider = new com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSharedPreferences(appComponentParam);
        // Because this provider is cached, the view and presenter factories below both receive one
        // shared model instance per component.
        this.provideModelProvider = DoubleCheck.provider(SalesAISettingsModule_ProvideModelFactory.create(salesAISettingsModuleParam, provideApiServiceHolderProvider, provideCoreContextProvider, rxSharedPreferencesProvider));
        this.provideViewProvider = DoubleCheck.provider(SalesAISettingsModule_ProvideViewFactory.create(salesAISettingsModuleParam, provideCoreContextProvider, provideModelProvider));
        this.rxSchedulersProvider = new com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSchedulers(appComponentParam);
        // The presenter is built with the same cached view that inject later puts into the
        // fragment's view field.
        this.providePresenterProvider = DoubleCheck.provider(SalesAISettingsModule_ProvidePresenterFactory.create(salesAISettingsModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));
        this.provideDialogProvider = DoubleCheck.provider(SalesAISettingsContextModule_ProvideDialogFactory.create(salesAISettingsContextModuleParam));

    }

    @Override
    public void inject(SalesAISettingsFragment fragment) {
        injectSalesAISettingsFragment(fragment);
    }

    /**
     * Injects the view, then the presenter, then the dialog. The first get() on the view provider
     * builds the fragment reference and the model, and the presenter then reuses both cached
     * objects. Calling inject twice on one component assigns the same instances again rather than
     * new ones.
     */
    private SalesAISettingsFragment injectSalesAISettingsFragment(SalesAISettingsFragment instance) {
        SalesAISettingsFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
        SalesAISettingsFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
        SalesAISettingsFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
        return instance;
    }

    public static final class Builder {
        private SalesAISettingsContextModule salesAISettingsContextModule;

        private SalesAISettingsModule salesAISettingsModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Rejects null at once with a NullPointerException; calling it again replaces the stored
         * module.
         */
        public Builder salesAISettingsContextModule(SalesAISettingsContextModule salesAISettingsContextModuleParam) {
            this.salesAISettingsContextModule = Preconditions.checkNotNull(salesAISettingsContextModuleParam);
            return this;
        }

        public Builder salesAISettingsModule(SalesAISettingsModule salesAISettingsModuleParam) {
            this.salesAISettingsModule = Preconditions.checkNotNull(salesAISettingsModuleParam);
            return this;
        }

        public Builder appComponent(AppComponent appComponentParam) {
            this.appComponent = Preconditions.checkNotNull(appComponentParam);
            return this;
        }

        /**
         * The context module and AppComponent are required, and build throws IllegalStateException
         * naming the missing class if either was never set. The settings module is optional and
         * defaults to a new no-argument instance.
         */
        public SalesAISettingsComponent build() {
            Preconditions.checkBuilderRequirement(salesAISettingsContextModule, SalesAISettingsContextModule.class);
            if (salesAISettingsModule == null) {
                this.salesAISettingsModule = new SalesAISettingsModule();
            }
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerSalesAISettingsComponent(salesAISettingsContextModule, salesAISettingsModule, appComponent);
        }
    }

    /**
     * Adapts AppComponent.provideApiServiceHolder to a Provider; get() throws NullPointerException
     * if AppComponent returns null.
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

    /**
     * Same adapter pattern for the RxSharedPreferences exposed by AppComponent, with the same null
     * check on every get().
     */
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

    /**
     * Same adapter pattern for the RxSchedulers exposed by AppComponent; the presenter factory
     * reads it.
     */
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
