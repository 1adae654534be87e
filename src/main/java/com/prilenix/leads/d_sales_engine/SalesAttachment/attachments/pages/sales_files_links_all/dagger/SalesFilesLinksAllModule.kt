/*
 * Provides the presenter, view and model for SalesFilesLinksAll from the fragment and from
 * app-level services. To build the presenter, Dagger first builds the view and the model through
 * the other two methods. The model needs the fragment, the API holder and RxSharedPreferences.
 * None of these provider methods carries a scope annotation, so each request builds a new
 * instance.
 */
package com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_files_links_all.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_files_links_all.SalesFilesLinksAllFragment
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_files_links_all.core.SalesFilesLinksAllModel
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_files_links_all.core.SalesFilesLinksAllPresenter
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_files_links_all.core.SalesFilesLinksAllView

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class SalesFilesLinksAllModule {

    @Provides
    fun providePresenter(schedulers: RxSchedulers?,
                         model: SalesFilesLinksAllModel?,
                         view: SalesFilesLinksAllView?)
            : SalesFilesLinksAllPresenter {

        // Each presenter gets its own CompositeDisposable, which no other provided object shares.
        val disposable = CompositeDisposable()
        // The parameters are nullable, but !! makes a missing dependency throw
        // NullPointerException here rather than later inside the presenter.
        return SalesFilesLinksAllPresenter(view!!, model!!, schedulers!!, disposable)
    }

    @Provides
    fun provideView(context: SalesFilesLinksAllFragment?, model: SalesFilesLinksAllModel?)
            : SalesFilesLinksAllView {

        // Only the fragment reaches the view; !! fails at once if it is null.
        return SalesFilesLinksAllView(context!!)
    }

    @Provides
    fun provideModel(apiHolder: APIServiceHolder?,
                     context: SalesFilesLinksAllFragment?,
                     rxSharedPreferences: RxSharedPreferences?)
            : SalesFilesLinksAllModel {

        // The fragment is handed to the model as its context, together with the API holder and the
        // preferences.
        return SalesFilesLinksAllModel(context!!, apiHolder!!, rxSharedPreferences!!)
    }
}
