/*
 * Dagger module that wires the sales images screen: the model is built from the fragment, API
 * holder and preferences, the view from the fragment, and the presenter from view, model and
 * schedulers.
 */
package com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_images.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_images.SalesImagesFragment
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_images.core.SalesImagesModel
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_images.core.SalesImagesPresenter
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_images.core.SalesImagesView

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class SalesImagesModule {

    @Provides
    fun providePresenter(schedulers: RxSchedulers?, model: SalesImagesModel?, view: SalesImagesView?): SalesImagesPresenter {
        // Each call gets a new CompositeDisposable, and the !! on view and model throws
        // NullPointerException if either binding resolves to null.
        return SalesImagesPresenter(view!!, model!!, schedulers, CompositeDisposable())
    }

    @Provides
    fun provideView(context: SalesImagesFragment?, model: SalesImagesModel?): SalesImagesView {
        return SalesImagesView(context!!)
    }

    @Provides
    fun provideModel(apiHolder: APIServiceHolder?,
                     context: SalesImagesFragment?,
                     rxSharedPreferences: RxSharedPreferences?): SalesImagesModel {

        // The fragment binding is not provided here, so another module of the component must
        // supply it.
        return SalesImagesModel(context!!, apiHolder!!, rxSharedPreferences!!)
    }
}
