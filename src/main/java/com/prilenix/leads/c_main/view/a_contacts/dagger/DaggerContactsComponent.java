/*
 * Implements ContactsComponent by wiring provider chains once at construction and handing their
 * instances to a ContactsFragment on inject. The Builder gathers both modules and AppComponent,
 * creating a ContactsModule if none was set. initialize links each factory to the providers it
 * depends on and wraps the module-backed ones in DoubleCheck, so one component creates the
 * fragment, view, model, presenter and dialog at most once each. Services from AppComponent go
 * through small adapter providers that call the parent on every request and reject null.
 */
package com.prilenix.leads.c_main.view.a_contacts.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.c_main.view.a_contacts.ContactsFragment;
import com.prilenix.leads.c_main.view.a_contacts.ContactsFragment_MembersInjector;
import com.prilenix.leads.c_main.view.a_contacts.core.ContactsModel;
import com.prilenix.leads.c_main.view.a_contacts.core.ContactsPresenter;
import com.prilenix.leads.c_main.view.a_contacts.core.ContactsView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

@SuppressWarnings("unchecked")
public final class DaggerContactsComponent implements ContactsComponent {
    /**
     * Every provider field is assigned once in initialize and read only by later providers and by
     * injectContactsFragment.
     */
    private Provider<ContactsFragment> provideCoreContextProvider;

    private Provider<Api> provideApiServiceProvider;

    private Provider<RxSchedulers> rxSchedulersProvider;

    private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

    private Provider<ContactsModel> provideModelProvider;

    private Provider<ContactsPresenter> providePresenterProvider;

    private Provider<ContactsView> provideViewProvider;

    private Provider<RxDialog> provideDialogProvider;

    /**
     * Private, so instances come only from Builder.build after its checks pass.
     */
    private DaggerContactsComponent(ContactsContextModule contactsContextModule, ContactsModule contactsModule,
            AppComponent appComponent) {
        initialize(contactsContextModule, contactsModule, appComponent);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ContactsContextModule contactsContextModule, final ContactsModule contactsModule,
            final AppComponent appComponent) {
        // The fragment provider is created inline here because the view factory needs it, and this
        // assignment must run before the model factory below reads provideCoreContextProvider, or
        // that factory would receive null.
        this.provideViewProvider =
                DoubleCheck.provider(
                        ContactsModule_ProvideViewFactory.create(
                                contactsModule,
                                provideCoreContextProvider =
                                        DoubleCheck.provider(
                                                ContactsContextModule_ProvideCoreContextFactory.create(
                                                        contactsContextModule))));
        // Not wrapped in DoubleCheck: each get calls AppComponent again, so any caching of
        // schedulers, Api or preferences is left to the parent.
        this.rxSchedulersProvider =
                new AppComponentRxSchedulersProvider(appComponent);
        this.provideApiServiceProvider =
                new AppComponentApiServiceProvider(appComponent);
        this.rxSharedPreferencesProvider =
                new AppComponentRxSharedPreferencesProvider(appComponent);
        // Reuses the cached fragment provider, so model and view are built around the same
        // fragment instance.
        this.provideModelProvider =
                DoubleCheck.provider(
                        ContactsModule_ProvideModelFactory.create(
                                contactsModule,
                                provideCoreContextProvider,
                                provideApiServiceProvider,
                                rxSharedPreferencesProvider));
        // Takes the cached model and view providers, so the presenter's view is the same
        // ContactsView injected into the fragment.
        this.providePresenterProvider =
                DoubleCheck.provider(
                        ContactsModule_ProvidePresenterFactory.create(
                                contactsModule, rxSchedulersProvider, provideModelProvider, provideViewProvider));
        // Depends only on the context module; DoubleCheck builds the RxDialog on the first get and
        // returns that same dialog afterwards.
        this.provideDialogProvider =
                DoubleCheck.provider(
                        ContactsContextModule_ProvideDialogFactory.create(
                                contactsContextModule));
    }

    @Override
    public void inject(ContactsFragment pContactsFragment) {
        injectContactsFragment(pContactsFragment);
    }

    /**
     * The view is fetched first and cached, then the presenter reuses it. A second inject on this
     * component, even into another fragment, hands over the same view, presenter and dialog built
     * for the first request.
     */
    private ContactsFragment injectContactsFragment(ContactsFragment instance) {
        ContactsFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
        ContactsFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
        ContactsFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
        return instance;
    }

    /**
     * Collects the component's inputs; setters may be called in any order before build.
     */
    public static final class Builder {
        private ContactsContextModule contactsContextModule;

        private ContactsModule contactsModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Each setter rejects null at once with NullPointerException, so build sees either an
         * unset field or a real value.
         */
        public Builder contactsContextModule(ContactsContextModule contactsContextModule) {
            this.contactsContextModule = Preconditions.checkNotNull(contactsContextModule);
            return this;
        }

        public Builder contactsModule(ContactsModule contactsModule) {
            this.contactsModule = Preconditions.checkNotNull(contactsModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * The context module and AppComponent are required, and checkBuilderRequirement throws
         * IllegalStateException if either is unset. ContactsModule has no fields, so a new one is
         * created when none was supplied.
         */
        public ContactsComponent build() {
            Preconditions.checkBuilderRequirement(contactsContextModule, ContactsContextModule.class);
            if (contactsModule == null) {
                this.contactsModule = new ContactsModule();
            }
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerContactsComponent(contactsContextModule, contactsModule, appComponent);
        }
    }

    /**
     * Adapts AppComponent.rxSchedulers to a Provider, calling the parent on each get without
     * caching.
     */
    private static class AppComponentRxSchedulersProvider implements Provider<RxSchedulers> {
        private final AppComponent appComponent;

        AppComponentRxSchedulersProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxSchedulers get() {
            // A null from the parent component throws NullPointerException here instead of
            // reaching the presenter.
            return Preconditions.checkNotNull(
                    appComponent.rxSchedulers(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapts AppComponent.provideApiService to a Provider, calling it on every get and rejecting
     * null.
     */
    private static class AppComponentApiServiceProvider implements Provider<Api> {
        private final AppComponent appComponent;

        AppComponentApiServiceProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Api get() {
            return Preconditions.checkNotNull(
                    appComponent.provideApiService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapts AppComponent.rxSharedPreferences to a Provider for the model, with the same per-call
     * lookup and null rejection.
     */
    private static class AppComponentRxSharedPreferencesProvider
            implements Provider<RxSharedPreferences> {
        private final AppComponent appComponent;

        AppComponentRxSharedPreferencesProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxSharedPreferences get() {
            return Preconditions.checkNotNull(
                    appComponent.rxSharedPreferences(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}
