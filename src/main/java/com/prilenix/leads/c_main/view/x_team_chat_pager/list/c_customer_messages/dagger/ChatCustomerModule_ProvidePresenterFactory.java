/*
 * Builds a ChatCustomerPresenter from RxSchedulers, a ChatCustomerModel and a ChatCustomerView
 * through ChatCustomerModule.providePresenter. The three inputs are fetched from providers on each
 * get(). In DaggerChatCustomerComponent the model and view providers are cached, so the presenter
 * gets the same model that the view was built with. The same view instance is also injected into
 * the fragment.
 */
package com.prilenix.leads.c_main.view.x_team_chat_pager.list.c_customer_messages.dagger;

import com.prilenix.leads.c_main.view.x_team_chat_pager.list.c_customer_messages.core.ChatCustomerModel;
import com.prilenix.leads.c_main.view.x_team_chat_pager.list.c_customer_messages.core.ChatCustomerPresenter;
import com.prilenix.leads.c_main.view.x_team_chat_pager.list.c_customer_messages.core.ChatCustomerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class ChatCustomerModule_ProvidePresenterFactory
        implements Factory<ChatCustomerPresenter> {
    private final ChatCustomerModule module;

    /**
     * Backed by the component's RxSchedulersProvider, which asks AppComponent on every call and
     * caches nothing.
     */
    private final Provider<RxSchedulers> schedulersProvider;

    private final Provider<ChatCustomerModel> modelProvider;

    private final Provider<ChatCustomerView> viewProvider;

    public ChatCustomerModule_ProvidePresenterFactory(
            ChatCustomerModule module,
            Provider<RxSchedulers> schedulersProvider,
            Provider<ChatCustomerModel> modelProvider,
            Provider<ChatCustomerView> viewProvider) {
        this.module = module;
        this.schedulersProvider = schedulersProvider;
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    /**
     * Fetches schedulers, then model, then view; asking for the view first creates the model if
     * nothing has yet, because the view factory depends on it.
     */
    @Override
    public ChatCustomerPresenter get() {
          return providePresenter(
                      module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
    }

    public static ChatCustomerModule_ProvidePresenterFactory create(
                  ChatCustomerModule module,
                  Provider<RxSchedulers> schedulersProvider,
                  Provider<ChatCustomerModel> modelProvider,
                  Provider<ChatCustomerView> viewProvider) {
        return new ChatCustomerModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
    }

    /**
     * A null result from the module throws a NullPointerException instead of being injected.
     */
    public static ChatCustomerPresenter providePresenter(
                  ChatCustomerModule instance,
                  RxSchedulers mSchedulers,
                  ChatCustomerModel mModel,
                  ChatCustomerView mView) {
        return Preconditions.checkNotNullFromProvides(instance.providePresenter(mSchedulers, mModel, mView));
    }
}
