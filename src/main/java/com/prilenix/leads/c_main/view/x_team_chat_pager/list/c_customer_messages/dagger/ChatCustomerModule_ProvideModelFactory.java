/*
 * Builds a ChatCustomerModel by passing a ChatCustomerFragment, an Api and RxSharedPreferences to
 * ChatCustomerModule.provideModel. The three inputs come from providers stored at construction and
 * are fetched fresh on each get(). In DaggerChatCustomerComponent this factory sits behind
 * DoubleCheck and feeds both the view and presenter factories, so one model per component is
 * shared by both.
 */
package com.prilenix.leads.c_main.view.x_team_chat_pager.list.c_customer_messages.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.c_main.view.x_team_chat_pager.list.c_customer_messages.ChatCustomerFragment;
import com.prilenix.leads.c_main.view.x_team_chat_pager.list.c_customer_messages.core.ChatCustomerModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatCustomerModule_ProvideModelFactory implements Factory<ChatCustomerModel> {
    private final ChatCustomerModule module;

    /**
     * The component supplies its cached fragment provider here, so the model receives the same
     * fragment instance that the view factory gets.
     */
    private final Provider<ChatCustomerFragment> contextProvider;

    private final Provider<Api> apiProvider;

    private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

    /**
     * Only stores references; no provider is called until get().
     */
    public ChatCustomerModule_ProvideModelFactory(
            ChatCustomerModule module,
            Provider<ChatCustomerFragment> contextProvider,
            Provider<Api> apiProvider,
            Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.apiProvider = apiProvider;
        this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
    }

    /**
     * Calls the providers in the order context, api, preferences on every invocation; a failure in
     * any of them propagates before the module is called.
     */
    @Override
    public ChatCustomerModel get() {
        return provideModel(
                module, contextProvider.get(), apiProvider.get(), rxSharedPreferencesProvider.get());
    }

    public static ChatCustomerModule_ProvideModelFactory create(
            ChatCustomerModule module,
            Provider<ChatCustomerFragment> contextProvider,
            Provider<Api> apiProvider,
            Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
        return new ChatCustomerModule_ProvideModelFactory(
                module, contextProvider, apiProvider, rxSharedPreferencesProvider);
    }

    /**
     * Static so a caller holding ready values can build the model without a factory instance; a
     * null result throws a NullPointerException.
     */
    public static ChatCustomerModel provideModel(
            ChatCustomerModule instance,
            ChatCustomerFragment context,
            Api api,
            RxSharedPreferences rxSharedPreferencesProvider) {
        return Preconditions.checkNotNullFromProvides(
                instance.provideModel(context, api, rxSharedPreferencesProvider));
    }
}
