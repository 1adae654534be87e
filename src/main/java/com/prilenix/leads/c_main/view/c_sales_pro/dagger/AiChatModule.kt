/*
 * Dagger bindings for the AI chat screen, built from the fragment plus the API service holder and
 * Rx preferences that the component supplies. The model is made from those three, the view wraps
 * the fragment and a model, and the presenter ties view, model and schedulers together. None of
 * these providers carries a scope annotation, so Dagger calls provideModel separately for every
 * dependency on AiChatModel.
 */
package com.prilenix.leads.c_main.view.c_sales_pro.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads.c_main.view.c_sales_pro.AiChatFragment
import com.prilenix.leads.c_main.view.c_sales_pro.core.AiChatModel
import com.prilenix.leads.c_main.view.c_sales_pro.core.AiChatPresenter
import com.prilenix.leads.c_main.view.c_sales_pro.core.AiChatView

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class AiChatModule {

    @Provides
    fun providePresenter(schedulers: RxSchedulers,
                         model: AiChatModel,
                         view: AiChatView
    ): AiChatPresenter {

        // A new CompositeDisposable for each presenter built here, so the subscriptions it gathers
        // belong to that presenter alone.
        val disposable =  CompositeDisposable()

        return AiChatPresenter(
            view,
            model,
            schedulers,
            disposable
        )

    }

    /**
     * The view gets its own AiChatModel argument, resolved through provideModel like the
     * presenter's.
     */
    @Provides
    fun provideView(context: AiChatFragment,
                    model: AiChatModel): AiChatView {
        return AiChatView(context,
            model)
    }


    @Provides
    fun provideModel(context: AiChatFragment,
                     apiServiceHolder: APIServiceHolder,
                     rxSharedPreferences: RxSharedPreferences
    ): AiChatModel {
        return AiChatModel(
            context,
            apiServiceHolder,
            rxSharedPreferences)
    }

}
