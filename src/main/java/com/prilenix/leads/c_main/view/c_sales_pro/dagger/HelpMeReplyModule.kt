/*
 * Dagger bindings for the Help Me Reply screen, built from the fragment, API service holder and Rx
 * preferences. The model is made from those three, the view from the fragment and a model, and the
 * presenter from view, model and schedulers. With no scope on any provider, each dependency on
 * HelpMeReplyModel triggers a separate provideModel call.
 */
package com.prilenix.leads.c_main.view.c_sales_pro.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads.c_main.view.c_sales_pro.HelpMeReplyFragment
import com.prilenix.leads.c_main.view.c_sales_pro.core.HelpMeReplyModel
import com.prilenix.leads.c_main.view.c_sales_pro.core.HelpMeReplyPresenter
import com.prilenix.leads.c_main.view.c_sales_pro.core.HelpMeReplyView

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class HelpMeReplyModule {

    @Provides
    fun providePresenter(schedulers: RxSchedulers,
                         model: HelpMeReplyModel,
                         view: HelpMeReplyView
    ): HelpMeReplyPresenter {

        // A new CompositeDisposable per presenter, so each presenter owns and clears only its own
        // subscriptions.
        val disposable =  CompositeDisposable()

        return HelpMeReplyPresenter(
            view,
            model,
            schedulers,
            disposable
        )

    }

    @Provides
    fun provideView(context: HelpMeReplyFragment,
                    model: HelpMeReplyModel): HelpMeReplyView {
        return HelpMeReplyView(context,
            model)
    }


    /**
     * Its inputs come from the component: the fragment from the context module, the API service
     * holder and Rx preferences from AppComponent.
     */
    @Provides
    fun provideModel(context: HelpMeReplyFragment,
                     apiServiceHolder: APIServiceHolder,
                     rxSharedPreferences: RxSharedPreferences
    ): HelpMeReplyModel {
        return HelpMeReplyModel(
            context,
            apiServiceHolder,
            rxSharedPreferences)
    }

}
