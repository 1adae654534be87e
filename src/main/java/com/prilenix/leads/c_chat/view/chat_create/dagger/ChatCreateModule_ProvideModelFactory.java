/*
 * Builds the ChatCreateModel by passing the fragment, the Api service and RxSharedPreferences to
 * the module's provideModel. The dependencies arrive as Providers and are resolved only when get
 * runs, in the order context, api, preferences. The component caches this factory's result, so the
 * view and presenter factories, which both depend on it, share one model.
 */
package com.prilenix.leads.c_chat.view.chat_create.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.c_chat.view.chat_create.ChatCreateFragment;
import com.prilenix.leads.c_chat.view.chat_create.core.ChatCreateModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatCreateModule_ProvideModelFactory implements Factory<ChatCreateModel> {
    private final ChatCreateModule module;
    private final Provider<ChatCreateFragment> contextProvider;
    private final Provider<Api> apiProvider;
    private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

    public ChatCreateModule_ProvideModelFactory(ChatCreateModule module, Provider<ChatCreateFragment> contextProvider, Provider<Api> apiProvider, Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.apiProvider = apiProvider;
        this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
    }

    @Override
    public ChatCreateModel get() {
        // Every get resolves all three providers afresh. Any caching lives in the providers, so
        // two calls on an uncached factory would build two models.
        return provideModel(module, contextProvider.get(), apiProvider.get(), rxSharedPreferencesProvider.get());
    }

    public static ChatCreateModule_ProvideModelFactory create(ChatCreateModule module, Provider<ChatCreateFragment> contextProvider, Provider<Api> apiProvider, Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
        return new ChatCreateModule_ProvideModelFactory(module, contextProvider, apiProvider, rxSharedPreferencesProvider);
    }

    /**
     * This static form is for callers that already hold the values; a null from the module is
     * rejected with NullPointerException.
     */
    public static ChatCreateModel provideModel(ChatCreateModule instance, ChatCreateFragment context, Api api, RxSharedPreferences rxSharedPreferences) {
        return Preconditions.checkNotNullFromProvides(instance.provideModel(context, api, rxSharedPreferences));
    }
}
