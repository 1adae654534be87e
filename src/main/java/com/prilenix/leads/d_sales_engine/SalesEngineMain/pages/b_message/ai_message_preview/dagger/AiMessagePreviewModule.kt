/*
 * Tells Dagger how to build the preview's model, view and presenter. The model comes from the
 * fragment, the API holder and RxSharedPreferences, the view from the fragment and a model, and
 * the presenter from the view, a model and the schedulers.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message_preview.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message_preview.AiMessagePreviewFragment
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message_preview.core.AiMessagePreviewModel
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message_preview.core.AiMessagePreviewPresenter
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message_preview.core.AiMessagePreviewView

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class AiMessagePreviewModule {

    @Provides
    fun providePresenter( schedulers: RxSchedulers, model: AiMessagePreviewModel, view: AiMessagePreviewView): AiMessagePreviewPresenter {
        // A new CompositeDisposable is made for each presenter, so disposing it clears only that
        // presenter's subscriptions.
        val disposables = CompositeDisposable()
        return AiMessagePreviewPresenter(view, model, schedulers, disposables)
    }

    @Provides
    fun provideView(context: AiMessagePreviewFragment,  model: AiMessagePreviewModel): AiMessagePreviewView {
        return AiMessagePreviewView(context , model )
    }

    /**
     * This method has no scope annotation, so Dagger calls it for every request. The model handed
     * to the presenter and the model handed to the view are therefore separate instances.
     */
    @Provides
    fun provideModel( apiServiceHolder: APIServiceHolder, context: AiMessagePreviewFragment, rxSharedPreferences: RxSharedPreferences) : AiMessagePreviewModel {
        return AiMessagePreviewModel( context, apiServiceHolder, rxSharedPreferences)
    }
}
