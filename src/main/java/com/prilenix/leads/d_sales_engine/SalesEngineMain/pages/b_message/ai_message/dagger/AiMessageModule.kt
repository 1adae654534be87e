/*
 * Dagger module that builds the model, view and presenter for AiMessageFragment. The model takes
 * the fragment, an APIServiceHolder and RxSharedPreferences; the view takes the fragment and a
 * model; the presenter takes the view, a model and schedulers. The providers are unscoped, so each
 * request for AiMessageModel runs provideModel again, and the view and the presenter get separate
 * model instances.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message.AiMessageFragment
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message.core.AiMessageModel
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message.core.AiMessagePresenter
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message.core.AiMessageView

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class AiMessageModule {
    @Provides
    fun providePresenter(schedulers: RxSchedulers, model: AiMessageModel, view: AiMessageView): AiMessagePresenter {
        // The constructor order is view, model, schedulers, disposable, which differs from this
        // method's parameter order. A new CompositeDisposable is made on each call and is given to
        // nothing else here.
        return AiMessagePresenter(view, model, schedulers, CompositeDisposable())
    }

    @Provides
    fun provideView(context: AiMessageFragment, model: AiMessageModel): AiMessageView {
        return AiMessageView(context, model)
    }

    @Provides
    fun provideModel(apiServiceHolder: APIServiceHolder, context: AiMessageFragment, rxSharedPreferences: RxSharedPreferences): AiMessageModel {
        return AiMessageModel(context, apiServiceHolder, rxSharedPreferences)
    }
}
