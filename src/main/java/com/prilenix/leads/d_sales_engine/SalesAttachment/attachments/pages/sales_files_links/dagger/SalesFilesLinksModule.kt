/*
 * Dagger module that builds the model, view and presenter for SalesFilesLinksFragment. The model
 * is built from the fragment, the API holder and RxSharedPreferences. The view is built from the
 * fragment. The presenter joins view, model and schedulers. None of the methods has a scope
 * annotation, so Dagger calls them again for every request.
 */
package com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_files_links.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_files_links.SalesFilesLinksFragment
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_files_links.core.SalesFilesLinksModel
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_files_links.core.SalesFilesLinksPresenter
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_files_links.core.SalesFilesLinksView

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class SalesFilesLinksModule
{
    @Provides
    fun providePresenter(schedulers: RxSchedulers?,
                          model: SalesFilesLinksModel?,
                          view: SalesFilesLinksView?
    ) : SalesFilesLinksPresenter
    {
        // Each presenter gets its own new CompositeDisposable and does not share one with other
        // objects.
        return SalesFilesLinksPresenter(view!!, model!!, schedulers, CompositeDisposable())
    }

    @Provides
    fun provideView(context: SalesFilesLinksFragment?, model: SalesFilesLinksModel?) : SalesFilesLinksView
    {
        // Only the fragment is passed in; the injected model is not handed to the view.
        return SalesFilesLinksView(context!!)
    }

    @Provides
    fun provideModel(
            apiHolder: APIServiceHolder?,
            context: SalesFilesLinksFragment?,
            rxPrefs: RxSharedPreferences?
    ) : SalesFilesLinksModel
    {
        // The !! turns the nullable Dagger parameters into the non-null arguments the model
        // constructor takes.
        return SalesFilesLinksModel(context!!, apiHolder!!, rxPrefs!!)
    }
}
