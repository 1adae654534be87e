/*
 * Builds the SMS chat screen's model, view and presenter from the fragment given by
 * ChatSMSContextModule and the API holder, preferences and schedulers from AppComponent. The model
 * is built first, the view takes the fragment and the model, and the presenter takes the view, the
 * model and the schedulers.
 */
package com.prilenix.leads.c_main.view.x_team_chat_pager.list.a_sms_messages.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads.c_main.view.x_team_chat_pager.list.a_sms_messages.ChatSMSFragment
import com.prilenix.leads.c_main.view.x_team_chat_pager.list.a_sms_messages.core.ChatSMSModel
import com.prilenix.leads.c_main.view.x_team_chat_pager.list.a_sms_messages.core.ChatSMSPresenter
import com.prilenix.leads.c_main.view.x_team_chat_pager.list.a_sms_messages.core.ChatSMSView
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class ChatSMSModule {

    @Provides
    fun providePresenter(schedulers: RxSchedulers, model: ChatSMSModel, view: ChatSMSView): ChatSMSPresenter {
        // Each presenter gets its own new CompositeDisposable to collect its subscriptions.
        return ChatSMSPresenter(view, model, schedulers, CompositeDisposable())
    }

    @Provides
    fun provideView(context: ChatSMSFragment, model: ChatSMSModel): ChatSMSView {
        return ChatSMSView(context, model)
    }

    @Provides
    fun provideModel(context: ChatSMSFragment, apiHolder: APIServiceHolder, rxSharedPreferences: RxSharedPreferences): ChatSMSModel {
        return ChatSMSModel(context, apiHolder, rxSharedPreferences)
    }
}
