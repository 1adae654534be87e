/*
 * Creates the ChatCreatePresenter by passing RxSchedulers, the model and the view to the module's
 * providePresenter. The component hands this factory the same cached model and view providers it
 * uses elsewhere. As a result, the presenter works on the same model and view objects that are
 * injected into the fragment.
 */
package com.prilenix.leads.c_chat.view.chat_create.dagger;

import com.prilenix.leads.c_chat.view.chat_create.core.ChatCreateModel;
import com.prilenix.leads.c_chat.view.chat_create.core.ChatCreatePresenter;
import com.prilenix.leads.c_chat.view.chat_create.core.ChatCreateView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class ChatCreateModule_ProvidePresenterFactory implements Factory<ChatCreatePresenter> {
    private final ChatCreateModule module;
    private final Provider<RxSchedulers> schedulersProvider;
    private final Provider<ChatCreateModel> modelProvider;
    private final Provider<ChatCreateView> viewProvider;

    public ChatCreateModule_ProvidePresenterFactory(ChatCreateModule module, Provider<RxSchedulers> schedulersProvider, Provider<ChatCreateModel> modelProvider, Provider<ChatCreateView> viewProvider) {
        this.module = module;
        this.schedulersProvider = schedulersProvider;
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public ChatCreatePresenter get() {
        // Arguments resolve left to right: schedulers, then model, then view. The view's own
        // factory then reuses the cached model instead of building a second one.
        return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
    }

    public static ChatCreateModule_ProvidePresenterFactory create(ChatCreateModule module, Provider<RxSchedulers> schedulersProvider, Provider<ChatCreateModel> modelProvider, Provider<ChatCreateView> viewProvider) {
        return new ChatCreateModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
    }

    /**
     * Static form for callers that already hold all three values; a null result from the module
     * throws NullPointerException.
     */
    public static ChatCreatePresenter providePresenter(ChatCreateModule instance, RxSchedulers schedulers, ChatCreateModel model, ChatCreateView view) {
        return Preconditions.checkNotNullFromProvides(instance.providePresenter(schedulers, model, view));
    }
}
