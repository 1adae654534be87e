/*
 * Supplies the chat-create model, view and presenter. The model is built from the fragment, Api
 * and RxSharedPreferences, the view from the fragment and a model, and the presenter from view,
 * model and schedulers. The fragment, Api, preferences and schedulers must come from other
 * bindings in the component. None of these providers is scoped, so the model handed to the view
 * and the one handed to the presenter are separate instances.
 */
package com.prilenix.leads.c_chat.view.chat_create.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.retrofit.Api
import com.prilenix.leads.c_chat.view.chat_create.ChatCreateFragment
import com.prilenix.leads.c_chat.view.chat_create.core.ChatCreateModel
import com.prilenix.leads.c_chat.view.chat_create.core.ChatCreatePresenter
import com.prilenix.leads.c_chat.view.chat_create.core.ChatCreateView
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class ChatCreateModule {

    @Provides
    fun providePresenter(schedulers: RxSchedulers, model: ChatCreateModel, view: ChatCreateView): ChatCreatePresenter {
        // Each presenter gets its own new CompositeDisposable, so disposing it touches only that
        // presenter's subscriptions.
        return ChatCreatePresenter(view, model, schedulers, disposable = CompositeDisposable())
    }

    @Provides
    fun provideView(context:ChatCreateFragment, model: ChatCreateModel): ChatCreateView {
        return ChatCreateView(context, model)
    }

    @Provides
    fun provideModel(context: ChatCreateFragment, api: Api, rxSharedPreferences: RxSharedPreferences): ChatCreateModel {
        return ChatCreateModel(context, api, rxSharedPreferences)
    }

}
