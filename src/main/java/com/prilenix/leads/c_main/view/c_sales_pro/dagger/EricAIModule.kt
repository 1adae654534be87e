/*
 * Dagger bindings for the Eric AI screen, built from the fragment, API service holder and Rx
 * preferences. The model comes from those three, the view from the fragment and a model, and the
 * presenter from view, model and schedulers; the presenter type is imported from the c_ai_eric
 * package, while view and model come from c_sales_pro. None of the providers is scoped, so every
 * dependency on EricAIModel gets its own provideModel call.
 */
package com.prilenix.leads.c_main.view.c_sales_pro.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads.c_main.view.c_ai_eric.core.EricAIPresenter
import com.prilenix.leads.c_main.view.c_sales_pro.EricAIFragment
import com.prilenix.leads.c_main.view.c_sales_pro.core.EricAIModel
import com.prilenix.leads.c_main.view.c_sales_pro.core.EricAIView

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class EricAIModule {

    @Provides
    fun providePresenter(schedulers: RxSchedulers,
                         model: EricAIModel,
                         view: EricAIView
    ): EricAIPresenter {

        // A new CompositeDisposable for each presenter, owning only that presenter's
        // subscriptions.
        val disposable =  CompositeDisposable()

        return EricAIPresenter(
            view,
            model,
            schedulers,
            disposable
        )

    }

    @Provides
    fun provideView(context: EricAIFragment,
                    model: EricAIModel): EricAIView {
        return EricAIView(context,
            model)
    }


    @Provides
    fun provideModel(context: EricAIFragment,
                     apiServiceHolder: APIServiceHolder,
                     rxSharedPreferences: RxSharedPreferences
    ): EricAIModel {
        return EricAIModel(
            context,
            apiServiceHolder,
            rxSharedPreferences)
    }

}
