/*
 * Wires the object graph of the chat customer screen for one ChatCustomerFragment. Fragment,
 * dialog, model, view and presenter come from the two modules; Api, RxSharedPreferences and
 * RxSchedulers are fetched from an AppComponent. Builder collects the modules and the
 * AppComponent, build() validates them, and initialize() chains the providers so that the model
 * feeds the view, and the model and view feed the presenter. Every module-backed provider is
 * wrapped in DoubleCheck, so each component instance creates those objects at most once; inject
 * then writes view, presenter and dialog into the fragment.
 */
package com.prilenix.leads.c_main.view.x_team_chat_pager.list.c_customer_messages.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.c_main.view.x_team_chat_pager.list.c_customer_messages.ChatCustomerFragment;
import com.prilenix.leads.c_main.view.x_team_chat_pager.list.c_customer_messages.ChatCustomerFragment_MembersInjector;
import com.prilenix.leads.c_main.view.x_team_chat_pager.list.c_customer_messages.core.ChatCustomerModel;
import com.prilenix.leads.c_main.view.x_team_chat_pager.list.c_customer_messages.core.ChatCustomerPresenter;
import com.prilenix.leads.c_main.view.x_team_chat_pager.list.c_customer_messages.core.ChatCustomerView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerChatCustomerComponent implements ChatCustomerComponent {
    private final DaggerChatCustomerComponent chatCustomerComponent = this;

    private Provider<ChatCustomerFragment> provideCoreContextProvider;

    private Provider<Api> provideApiServiceProvider;

    private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

    private Provider<ChatCustomerModel> provideModelProvider;

    private Provider<ChatCustomerView> provideViewProvider;

    private Provider<RxSchedulers> rxSchedulersProvider;

    private Provider<ChatCustomerPresenter> providePresenterProvider;

    private Provider<RxDialog> provideDialogProvider;

    /**
     * Private so instances come only from Builder.build(), which has already checked the required
     * arguments.
     */
    private DaggerChatCustomerComponent(
            ChatCustomerContextModule chatCustomerContextModuleParam,
            ChatCustomerModule chatCustomerModuleParam,
            AppComponent appComponent) {

        initialize(chatCustomerContextModuleParam, chatCustomerModuleParam, appComponent);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each factory's create stores the provider reference held at that moment, so a
     * provider must be assigned before it is passed on; moving the view assignment above the model
     * one would give the view factory null.
     */
    private void initialize(
            final ChatCustomerContextModule chatCustomerContextModuleParam,
            final ChatCustomerModule chatCustomerModuleParam,
            final AppComponent appComponent) {
        // DoubleCheck calls the factory on the first get() and returns that cached result on later
        // calls, including calls from several threads.
        this.provideCoreContextProvider =
                DoubleCheck.provider(
                        ChatCustomerContextModule_ProvideCoreContextFactory.create(chatCustomerContextModuleParam));
        // Not cached here: each get() calls appComponent.provideApiService(), so any sharing of
        // the Api depends on AppComponent.
        this.provideApiServiceProvider = new ApiServiceProvider(appComponent);
        this.rxSharedPreferencesProvider = new RxSharedPreferencesProvider(appComponent);
        this.provideModelProvider =
                DoubleCheck.provider(
                        ChatCustomerModule_ProvideModelFactory.create(
                                chatCustomerModuleParam,
                                provideCoreContextProvider,
                                provideApiServiceProvider,
                                rxSharedPreferencesProvider));
        // Shares the cached fragment and model providers, so the view sees the same model instance
        // that the presenter receives.
        this.provideViewProvider =
                DoubleCheck.provider(
                        ChatCustomerModule_ProvideViewFactory.create(
                                chatCustomerModuleParam, provideCoreContextProvider, provideModelProvider));
        this.rxSchedulersProvider = new RxSchedulersProvider(appComponent);
        // The presenter factory gets the cached model and view providers; a presenter therefore
        // never triggers a second model or view.
        this.providePresenterProvider =
                DoubleCheck.provider(
                        ChatCustomerModule_ProvidePresenterFactory.create(
                                chatCustomerModuleParam,
                                rxSchedulersProvider,
                                provideModelProvider,
                                provideViewProvider));
        this.provideDialogProvider =
                DoubleCheck.provider(
                        ChatCustomerContextModule_ProvideDialogFactory.create(chatCustomerContextModuleParam));
    }

    @Override
    public void inject(ChatCustomerFragment fragment) {
        injectChatCustomerFragment(fragment);
    }

    /**
     * Trace on first call: the view get() builds the fragment, then the model, then the view. The
     * presenter get() reuses both and only fetches schedulers. The dialog get() calls the context
     * module once. The fragment's mView and the presenter's view are therefore one object.
     */
    private ChatCustomerFragment injectChatCustomerFragment(ChatCustomerFragment instance) {
        ChatCustomerFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
        ChatCustomerFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
        ChatCustomerFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
        return instance;
    }

    public static final class Builder {
        private ChatCustomerContextModule chatCustomerContextModule;

        private ChatCustomerModule chatCustomerModule;

        private AppComponent appComponent;

        private Builder() {
        }

        public Builder chatCustomerContextModule(ChatCustomerContextModule module) {
            this.chatCustomerContextModule = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder chatCustomerModule(ChatCustomerModule module) {
            this.chatCustomerModule = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * The context module and AppComponent are required; checkBuilderRequirement throws
         * IllegalStateException when either setter was never called.
         */
        public ChatCustomerComponent build() {
            Preconditions.checkBuilderRequirement(
                      chatCustomerContextModule, ChatCustomerContextModule.class);
            // ChatCustomerModule is optional; a missing one is replaced by a default-constructed
            // module.
            if (chatCustomerModule == null) {
                this.chatCustomerModule = new ChatCustomerModule();
            }
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerChatCustomerComponent(
                      chatCustomerContextModule, chatCustomerModule, appComponent);
        }
    }

    /**
     * Adapts AppComponent.provideApiService to a Provider; all three nested adapters hold only the
     * AppComponent reference.
     */
    private static final class ApiServiceProvider implements Provider<Api> {
        private final AppComponent appComponent;

        ApiServiceProvider(AppComponent appComponent) {
              this.appComponent = appComponent;
        }

        @Override
        public Api get() {
            // Throws a NullPointerException each time AppComponent returns null, since nothing is
            // cached to skip the check.
            return Preconditions.checkNotNullFromComponent(appComponent.provideApiService());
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
            // Called once per presenter creation; with the presenter cached, that is once per
            // component.
            return Preconditions.checkNotNullFromComponent(appComponent.rxSchedulers());
        }
    }
}
