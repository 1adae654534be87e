/*
 * Supplies the chat history screen's model, view and presenter to Dagger: the fragment, Api and
 * RxSharedPreferences go into the model, the fragment and model into the view, and view, model and
 * RxSchedulers into the presenter.
 */
package com.prilenix.leads.c_main.view.x_team_chat_pager.list.b_team_messages.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.retrofit.Api
import com.prilenix.leads.c_main.view.x_team_chat_pager.list.b_team_messages.ChatHistoryFragment
import com.prilenix.leads.c_main.view.x_team_chat_pager.list.b_team_messages.core.ChatHistoryModel
import com.prilenix.leads.c_main.view.x_team_chat_pager.list.b_team_messages.core.ChatHistoryPresenter
import com.prilenix.leads.c_main.view.x_team_chat_pager.list.b_team_messages.core.ChatHistoryView
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class ChatHistoryModule {

    /**
     * None of these provider methods carries a scope, so Dagger runs them again for every request
     * of their type.
     */
    @Provides
    fun providePresenter(schedulers: RxSchedulers, model: ChatHistoryModel, view: ChatHistoryView): ChatHistoryPresenter {
        // Each presenter gets its own new CompositeDisposable.
        return ChatHistoryPresenter(view, model, schedulers, CompositeDisposable())
    }

    @Provides
    fun provideView(context: ChatHistoryFragment, model: ChatHistoryModel): ChatHistoryView {
        return ChatHistoryView(context, model)
    }


    @Provides
    fun provideModel(context: ChatHistoryFragment, api: Api, rxSharedPreferences: RxSharedPreferences): ChatHistoryModel {
        return ChatHistoryModel(context, api, rxSharedPreferences)
    }

}
