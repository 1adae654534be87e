/*
 * Dagger module that wires the new-message screen. The model is built from the fragment, the API
 * and the preferences. The view takes the fragment and that model, and the presenter combines the
 * view, the model, the schedulers and a fresh disposable container.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.new_message.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.retrofit.Api
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.new_message.NewMessageFragment
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.new_message.core.NewMessageModel
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.new_message.core.NewMessagePresenter
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.new_message.core.NewMessageView

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class NewMessageModule {

    @Provides
    fun provideModel(
        api: Api?, context: NewMessageFragment?, rxSharedPreferences: RxSharedPreferences?
    ): NewMessageModel {
        // Each nullable argument is forced non-null, so a missing binding fails here with a
        // NullPointerException.
        return NewMessageModel(context!!, api!!, rxSharedPreferences!!)
    }

    @Provides
    fun provideView(
        context: NewMessageFragment,
        model: NewMessageModel
    ): NewMessageView {
        return NewMessageView(context, model)
    }

    @Provides
    fun providePresenter(
        schedulers: RxSchedulers, model: NewMessageModel,
        view: NewMessageView
    ): NewMessagePresenter {
        // A new CompositeDisposable is made on each provision, so each presenter owns its own
        // subscriptions.
        val disposable = CompositeDisposable()
        return NewMessagePresenter(view, model, schedulers, disposable)
    }
}
