/*
 * Supplies the sales attachments model, view and presenter, each built on the one before it. The
 * model is built from the fragment, API holder and preferences, and the view from the fragment and
 * that model. The presenter gets the view, the model, the schedulers and its own disposable
 * container. The remaining inputs come from elsewhere in the component's graph.
 */
package com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.SalesAttachmentsFragment
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.core.SalesAttachmentsModel
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.core.SalesAttachmentsPresenter
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.core.SalesAttachmentsView

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class SalesAttachmentsModule {

    @Provides
    fun provideModel(
        apiHolder: APIServiceHolder,
        context: SalesAttachmentsFragment,
        rxSharedPreferences: RxSharedPreferences
    ): SalesAttachmentsModel {
        return SalesAttachmentsModel(context, apiHolder, rxSharedPreferences)
    }


    /**
     * The view is handed the model directly, so the view and presenter both work with a model
     * built by provideModel.
     */
    @Provides
    fun provideView(context:SalesAttachmentsFragment, model: SalesAttachmentsModel): SalesAttachmentsView {
        return SalesAttachmentsView(context,model)
    }

    @Provides
    fun providePresenter(
        schedulers: RxSchedulers,
        model: SalesAttachmentsModel,
        view: SalesAttachmentsView
    ): SalesAttachmentsPresenter {
        // A new CompositeDisposable is created for each presenter, so the subscriptions it
        // collects belong to that presenter alone.
        val compositeDisposable = CompositeDisposable()
        return SalesAttachmentsPresenter(view, model, schedulers, compositeDisposable)
    }

}
