/*
 * Dagger module that builds the brand page's model, view and presenter from the fragment, the Api,
 * RxSharedPreferences and RxSchedulers. Dagger calls provideModel and provideView to satisfy the
 * arguments of providePresenter.
 */
package com.prilenix.leads.c_main.view.x_train_ai_pager.pages.brand.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.retrofit.Api
import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.brand.BrandFragment
import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.brand.core.BrandModel
import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.brand.core.BrandPresenter
import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.brand.core.BrandView

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class BrandModule {

    /**
     * These providers have no scope annotation, so each request builds a new instance. Every
     * presenter also gets its own new CompositeDisposable.
     */
    @Provides
    fun providePresenter(schedulers: RxSchedulers, model: BrandModel, view: BrandView): BrandPresenter =
            BrandPresenter(view, model, schedulers, CompositeDisposable())

    @Provides
    fun provideView(context: BrandFragment, model: BrandModel): BrandView =
            BrandView(context, model)

    @Provides
    fun provideModel(api: Api, context: BrandFragment, rxSharedPreferences: RxSharedPreferences): BrandModel =
            BrandModel(context, api, rxSharedPreferences)
}
