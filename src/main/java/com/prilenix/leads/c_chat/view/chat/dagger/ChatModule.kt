/*
 * Builds the chat screen's model, view and presenter, resolved bottom-up: the view needs the
 * model, and the presenter needs both.
 */
package com.prilenix.leads.c_chat.view.chat.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.retrofit.Api
import com.prilenix.leads.c_chat.view.chat.ChatFragment
import com.prilenix.leads.c_chat.view.chat.core.ChatModel
import com.prilenix.leads.c_chat.view.chat.core.ChatPresenter
import com.prilenix.leads.c_chat.view.chat.core.ChatView
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import kom.raw.base_app.utilits.rx.RxSchedulers

@Module()
class ChatModule {

    @Provides
    fun providePresenter(schedulers: RxSchedulers, model: ChatModel, view: ChatView): ChatPresenter {
        // Each presenter gets its own fresh CompositeDisposable.
        return ChatPresenter(view, model, schedulers, CompositeDisposable())
    }

    @Provides
    fun provideView(context: ChatFragment, model: ChatModel): ChatView {
        return ChatView(context, model)
    }

    /**
     * With no scope annotation on these methods, Dagger calls this once per request, so the view
     * and the presenter each receive a separate ChatModel.
     */
    @Provides
    fun provideModel(context: ChatFragment, api: Api, rxSharedPreferences: RxSharedPreferences): ChatModel {
        return ChatModel(context, api, rxSharedPreferences)
    }

}
