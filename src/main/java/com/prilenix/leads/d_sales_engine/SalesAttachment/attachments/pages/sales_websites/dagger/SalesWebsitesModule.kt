/*
 * Supplies the sales websites screen's model, view and presenter. The model is built from the
 * fragment, the API holder and RxSharedPreferences, and the view wraps the fragment. The presenter
 * receives the view, the model and the schedulers.
 */
package com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_websites.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_websites.SalesWebsitesFragment
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_websites.core.SalesWebsitesModel
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_websites.core.SalesWebsitesPresenter
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_websites.core.SalesWebsitesView
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class SalesWebsitesModule() {

    /**
     * The method has no scope annotation, so each injection builds a new presenter with its own
     * fresh CompositeDisposable rather than sharing one.
     */
    @Provides
    fun providePresenter(schedulers: RxSchedulers, model: SalesWebsitesModel, view: SalesWebsitesView): SalesWebsitesPresenter =
        SalesWebsitesPresenter(view, model, schedulers, CompositeDisposable())

    @Provides
    fun provideView(context: SalesWebsitesFragment, model: SalesWebsitesModel): SalesWebsitesView =
        SalesWebsitesView(context)

    /**
     * The fragment is passed as the model's context, so the model lives only as long as the
     * fragment it was built for.
     */
    @Provides
    fun provideModel(apiHolder: APIServiceHolder, context: SalesWebsitesFragment, rxSharedPreferences: RxSharedPreferences): SalesWebsitesModel =
        SalesWebsitesModel(context, apiHolder, rxSharedPreferences)
}
