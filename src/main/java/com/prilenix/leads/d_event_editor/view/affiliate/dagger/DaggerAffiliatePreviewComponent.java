/*
 * Wires the affiliate preview screen's objects together and injects them into the fragment. The
 * builder collects a context module, an optional screen module and the application component.
 * initialize then chains the factories: the fragment comes from the context module, the view and
 * model depend on it, and the presenter depends on schedulers, model and view. Per-screen objects
 * are wrapped in DoubleCheck and so built once per component. Values taken from the application
 * component are requested afresh on each get().
 */
package com.prilenix.leads.d_event_editor.view.affiliate.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.d_event_editor.view.affiliate.AffiliatePreviewFragment;
import com.prilenix.leads.d_event_editor.view.affiliate.AffiliatePreviewFragment_MembersInjector;
import com.prilenix.leads.d_event_editor.view.affiliate.core.AffiliatePreviewModel;
import com.prilenix.leads.d_event_editor.view.affiliate.core.AffiliatePreviewPresenter;
import com.prilenix.leads.d_event_editor.view.affiliate.core.AffiliatePreviewView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerAffiliatePreviewComponent implements AffiliatePreviewComponent {
    private final DaggerAffiliatePreviewComponent affiliatePreviewComponent = this;

    /**
     * The adapters over the application component, for schedulers, the API service holder and
     * preferences, are not cached here. The remaining providers cache their first value.
     */
    private Provider<RxSchedulers> rxSchedulersProvider;

    private Provider<APIServiceHolder> provideApiServiceHolderProvider;

    private Provider<AffiliatePreviewModel> provideModelProvider;

    private Provider<AffiliatePreviewView> provideViewProvider;

    private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

    private Provider<AffiliatePreviewPresenter> providePresenterProvider;

    private Provider<AffiliatePreviewFragment> provideCoreContextProvider;

    private Provider<RxDialog> provideDialogProvider;

    /**
     * Private, so instances only come from Builder.build, which has already checked the required
     * parts.
     */
    private DaggerAffiliatePreviewComponent(AffiliatePreviewContextModule affiliatePreviewContextModuleParam,
            AffiliatePreviewModule affiliatePreviewModuleParam, AppComponent appComponentParam) {

        initialize(affiliatePreviewContextModuleParam, affiliatePreviewModuleParam, appComponentParam);

    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final AffiliatePreviewContextModule affiliatePreviewContextModuleParam,
            final AffiliatePreviewModule affiliatePreviewModuleParam, final AppComponent appComponentParam) {

        // Order matters because each factory stores the provider objects it is given. A provider
        // field must be assigned before it is passed on, or the factory would keep null and fail
        // on first use. The core context comes first because both the view and the model need it.
        this.provideCoreContextProvider = DoubleCheck.provider(AffiliatePreviewContextModule_ProvideCoreContextFactory.create(affiliatePreviewContextModuleParam));
        this.provideViewProvider = DoubleCheck.provider(AffiliatePreviewModule_ProvideViewFactory.create(affiliatePreviewModuleParam, provideCoreContextProvider));
        this.rxSchedulersProvider = new AppComponentRxSchedulersProvider(appComponentParam);
        this.provideApiServiceHolderProvider = new AppComponentApiServiceHolderProvider(appComponentParam);
        this.rxSharedPreferencesProvider = new AppComponentRxSharedPreferencesProvider(appComponentParam);
        this.provideModelProvider = DoubleCheck.provider(AffiliatePreviewModule_ProvideModelFactory.create(affiliatePreviewModuleParam, provideCoreContextProvider, provideApiServiceHolderProvider, rxSharedPreferencesProvider));
        // The presenter receives provideViewProvider itself, and DoubleCheck makes that provider
        // return one instance. So the presenter's view and the fragment's mView field end up as
        // the same object.
        this.providePresenterProvider = DoubleCheck.provider(AffiliatePreviewModule_ProvidePresenterFactory.create(affiliatePreviewModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));
        this.provideDialogProvider = DoubleCheck.provider(AffiliatePreviewContextModule_ProvideDialogFactory.create(affiliatePreviewContextModuleParam));
    }

    @Override
    public void inject(final AffiliatePreviewFragment fragment) {
        injectAffiliatePreviewFragment(fragment);
    }

    /**
     * Sets the fields through the injector's static setters in the order view, presenter, dialog.
     * The presenter request is what first builds the model and pulls the API holder and
     * preferences from the application component.
     */
    private AffiliatePreviewFragment injectAffiliatePreviewFragment(
            AffiliatePreviewFragment instance) {
        AffiliatePreviewFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
        AffiliatePreviewFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
        AffiliatePreviewFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
        return instance;
    }

    public static final class Builder {
        private AffiliatePreviewContextModule affiliatePreviewContextModule;

        private AffiliatePreviewModule affiliatePreviewModule;

        private AppComponent appComponent;

        private Builder() {
        }

        public Builder affiliatePreviewContextModule(AffiliatePreviewContextModule affiliatePreviewContextModuleParam) {
            // Rejects null straight away with a NullPointerException, so a null module fails at
            // the setter rather than at build.
            this.affiliatePreviewContextModule = Preconditions.checkNotNull(affiliatePreviewContextModuleParam);
            return this;
        }

        public Builder affiliatePreviewModule(AffiliatePreviewModule affiliatePreviewModuleParam) {
            this.affiliatePreviewModule = Preconditions.checkNotNull(affiliatePreviewModuleParam);
            return this;
        }

        public Builder appComponent(AppComponent appComponentParam) {
            this.appComponent = Preconditions.checkNotNull(appComponentParam);
            return this;
        }

        /**
         * The context module and the application component are required, and
         * checkBuilderRequirement throws an IllegalStateException naming the class when either is
         * unset. The screen module is optional and falls back to a new default instance.
         */
        public AffiliatePreviewComponent build() {
            Preconditions.checkBuilderRequirement(affiliatePreviewContextModule, AffiliatePreviewContextModule.class);
            if (affiliatePreviewModule == null) {
                this.affiliatePreviewModule = new AffiliatePreviewModule();
            }
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerAffiliatePreviewComponent(affiliatePreviewContextModule, affiliatePreviewModule, appComponent);
        }
    }

    private static final class AppComponentRxSchedulersProvider implements Provider<RxSchedulers> {
        private final AppComponent appComponent;

        AppComponentRxSchedulersProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxSchedulers get() {
            // Throws a NullPointerException if the application component returns null, so a null
            // never reaches a factory.
            return Preconditions.checkNotNullFromComponent(appComponent.rxSchedulers());
        }
    }

    private static final class AppComponentApiServiceHolderProvider implements Provider<APIServiceHolder> {
        private final AppComponent appComponent;

        AppComponentApiServiceHolderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public APIServiceHolder get() {
            return Preconditions.checkNotNullFromComponent(appComponent.provideApiServiceHolder());
        }
    }

    private static final class AppComponentRxSharedPreferencesProvider implements Provider<RxSharedPreferences> {
        private final AppComponent appComponent;

        AppComponentRxSharedPreferencesProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxSharedPreferences get() {
            return Preconditions.checkNotNullFromComponent(appComponent.rxSharedPreferences());
        }
    }
}
