/*
 * Builds the chat settings presenter, view and model, each from the injected ChatSettingsFragment.
 * No provider is scoped, so every request creates new instances. The presenter receives a view and
 * a model made by the other two providers, plus a fresh CompositeDisposable. Api,
 * RxSharedPreferences and RxSchedulers must be bound elsewhere in the graph.
 */
package com.prilenix.leads.c_chat.view.chat_settings.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.retrofit.Api
import com.prilenix.leads.c_chat.view.chat_settings.ChatSettingsFragment
import com.prilenix.leads.c_chat.view.chat_settings.core.ChatSettingsModel
import com.prilenix.leads.c_chat.view.chat_settings.core.ChatSettingsPresenter
import com.prilenix.leads.c_chat.view.chat_settings.core.ChatSettingsView
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class ChatSettingsModule {
    @Provides
    fun providePresenter(schedulers: RxSchedulers, model: ChatSettingsModel,
                         view: ChatSettingsView): ChatSettingsPresenter {
        return ChatSettingsPresenter(view, model, schedulers, CompositeDisposable())
    }

    @Provides
    fun provideView(context: ChatSettingsFragment): ChatSettingsView {
        return ChatSettingsView(context)
    }

    @Provides
    fun provideModel(context: ChatSettingsFragment, api: Api, rxSharedPreferences: RxSharedPreferences): ChatSettingsModel {
        return ChatSettingsModel(context, api, rxSharedPreferences)
    }
}
