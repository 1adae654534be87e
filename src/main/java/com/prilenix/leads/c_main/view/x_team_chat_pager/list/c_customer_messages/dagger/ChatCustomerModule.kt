/*
 * Supplies the customer chat screen's MVP pieces. The model gets the fragment, Api and
 * RxSharedPreferences. The view gets the fragment and a model. The presenter joins view, model,
 * schedulers and its own disposable container.
 */
package com.prilenix.leads.c_main.view.x_team_chat_pager.list.c_customer_messages.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.retrofit.Api
import com.prilenix.leads.c_main.view.x_team_chat_pager.list.c_customer_messages.ChatCustomerFragment
import com.prilenix.leads.c_main.view.x_team_chat_pager.list.c_customer_messages.core.ChatCustomerModel
import com.prilenix.leads.c_main.view.x_team_chat_pager.list.c_customer_messages.core.ChatCustomerPresenter
import com.prilenix.leads.c_main.view.x_team_chat_pager.list.c_customer_messages.core.ChatCustomerView

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class ChatCustomerModule {


    @Provides
    fun providePresenter(schedulers: RxSchedulers, model: ChatCustomerModel, view: ChatCustomerView): ChatCustomerPresenter {
        // No provides method here is scoped, so each call to providePresenter creates a new
        // CompositeDisposable for that presenter alone.
        val disposable = CompositeDisposable()
        return ChatCustomerPresenter(view, model, schedulers, disposable)
    }

    @Provides
    fun provideView(context: ChatCustomerFragment, model: ChatCustomerModel): ChatCustomerView {
        return ChatCustomerView(context, model)
    }

    @Provides
    fun provideModel(context: ChatCustomerFragment, api: Api, rxSharedPreferences: RxSharedPreferences): ChatCustomerModel {
        return ChatCustomerModel(context, api, rxSharedPreferences)
    }
}
