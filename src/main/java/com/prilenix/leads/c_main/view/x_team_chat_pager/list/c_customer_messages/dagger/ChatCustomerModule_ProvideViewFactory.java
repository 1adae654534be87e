/*
 * Builds a ChatCustomerView from a ChatCustomerFragment and a ChatCustomerModel via
 * ChatCustomerModule.provideView. Both inputs are fetched on each get(); the component caches this
 * factory, so one view per component is shared by the fragment and the presenter.
 */
package com.prilenix.leads.c_main.view.x_team_chat_pager.list.c_customer_messages.dagger;

import com.prilenix.leads.c_main.view.x_team_chat_pager.list.c_customer_messages.ChatCustomerFragment;
import com.prilenix.leads.c_main.view.x_team_chat_pager.list.c_customer_messages.core.ChatCustomerModel;
import com.prilenix.leads.c_main.view.x_team_chat_pager.list.c_customer_messages.core.ChatCustomerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatCustomerModule_ProvideViewFactory implements Factory<ChatCustomerView> {
    private final ChatCustomerModule module;

    private final Provider<ChatCustomerFragment> contextProvider;

    private final Provider<ChatCustomerModel> modelProvider;

    /**
     * Stores the module and providers only; nothing is built until get().
     */
    public ChatCustomerModule_ProvideViewFactory(
            ChatCustomerModule module,
            Provider<ChatCustomerFragment> contextProvider,
            Provider<ChatCustomerModel> modelProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.modelProvider = modelProvider;
    }

    /**
     * Fetches the fragment before the model, so the fragment exists before the model factory asks
     * for it again through its own cached provider.
     */
    @Override
    public ChatCustomerView get() {
        return provideView(module, contextProvider.get(), modelProvider.get());
    }

    public static ChatCustomerModule_ProvideViewFactory create(
            ChatCustomerModule module,
            Provider<ChatCustomerFragment> contextProvider,
            Provider<ChatCustomerModel> modelProvider) {
        return new ChatCustomerModule_ProvideViewFactory(module, contextProvider, modelProvider);
    }

    /**
     * Throws a NullPointerException if the module returns null.
     */
    public static ChatCustomerView provideView(
            ChatCustomerModule instance, ChatCustomerFragment context, ChatCustomerModel model) {
        return Preconditions.checkNotNullFromProvides(instance.provideView(context, model));
    }
}
