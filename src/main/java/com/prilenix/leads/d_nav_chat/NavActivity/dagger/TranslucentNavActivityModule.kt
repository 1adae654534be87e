/*
 * Dagger module that builds the model, view and presenter for the translucent navigation activity.
 * It takes the activity, API objects, preferences and schedulers supplied by the graph.
 */
package com.prilenix.leads.d_nav_chat.NavActivity.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads._base_leadsy.retrofit.Api
import com.prilenix.leads.d_nav_chat.NavActivity.TranslucentNavActivity
import com.prilenix.leads.d_nav_chat.NavActivity.core.TranslucentNavActivityModel
import com.prilenix.leads.d_nav_chat.NavActivity.core.TranslucentNavActivityPresenter
import com.prilenix.leads.d_nav_chat.NavActivity.core.TranslucentNavActivityView
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class TranslucentNavActivityModule {
    /**
     * Unscoped, so every injection of the presenter gets a new presenter with its own
     * CompositeDisposable, view and model.
     */
    @Provides
    fun providePresenter(
        schedulers: RxSchedulers,
        model: TranslucentNavActivityModel,
        view: TranslucentNavActivityView
    ): TranslucentNavActivityPresenter {
        val disposable = CompositeDisposable()
        return TranslucentNavActivityPresenter(view, model, schedulers, disposable)
    }

    @Provides
    fun provideView(context: TranslucentNavActivity): TranslucentNavActivityView {
        return TranslucentNavActivityView(context)
    }

    /**
     * Forwards the activity and holder to the model, whose constructor throws if either API
     * service is null.
     */
    @Provides
    fun provideModel(
        context: TranslucentNavActivity,
        api: Api,
        rxSharedPreferences: RxSharedPreferences,
        apiHolder: APIServiceHolder
    ): TranslucentNavActivityModel {
        return TranslucentNavActivityModel(context, api, rxSharedPreferences, apiHolder)
    }
}
