/*
 * Dagger bindings for the bot AI chat screen, built from the fragment, API service holder and Rx
 * preferences. The model is made from those three, the view from the fragment and a model, and the
 * presenter from view, model and schedulers. Since no provider here is scoped, each request for
 * BotAiChatModel leads to its own provideModel call.
 */
package com.prilenix.leads.c_main.view.c_sales_pro.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads.c_main.view.c_sales_pro.BotAiChatFragment
import com.prilenix.leads.c_main.view.c_sales_pro.core.BotAiChatModel
import com.prilenix.leads.c_main.view.c_sales_pro.core.BotAiChatPresenter
import com.prilenix.leads.c_main.view.c_sales_pro.core.BotAiChatView

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class BotAiChatModule {

    @Provides
    fun providePresenter(schedulers: RxSchedulers,
                         model: BotAiChatModel,
                         view: BotAiChatView
    ): BotAiChatPresenter {

        // Each presenter built here gets its own new CompositeDisposable, so clearing it touches
        // only that presenter's subscriptions.
        val disposable =  CompositeDisposable()

        return BotAiChatPresenter(
            view,
            model,
            schedulers,
            disposable
        )

    }

    @Provides
    fun provideView(context: BotAiChatFragment,
                    model: BotAiChatModel): BotAiChatView {
        return BotAiChatView(context,
            model)
    }


    @Provides
    fun provideModel(context: BotAiChatFragment,
                     apiServiceHolder: APIServiceHolder,
                     rxSharedPreferences: RxSharedPreferences
    ): BotAiChatModel {
        return BotAiChatModel(
            context,
            apiServiceHolder,
            rxSharedPreferences)
    }

}
