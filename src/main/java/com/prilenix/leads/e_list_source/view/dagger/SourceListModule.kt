/*
 * Provides the source list's model, view and presenter from the fragment, Api, RxSharedPreferences
 * and schedulers. The view receives the model, and the presenter receives the view, the model, the
 * schedulers and its own subscription container.
 */
package com.prilenix.leads.e_list_source.view.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.retrofit.Api
import com.prilenix.leads.e_list_source.view.SourceListFragment
import com.prilenix.leads.e_list_source.view.core.SourceListModel
import com.prilenix.leads.e_list_source.view.core.SourceListPresenter
import com.prilenix.leads.e_list_source.view.core.SourceListView

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class SourceListModule {
    @Provides
    fun providePresenter(
            schedulers: RxSchedulers,
            model: SourceListModel,
            view: SourceListView): SourceListPresenter {
        // Each call creates a new CompositeDisposable, so every presenter built here owns a
        // separate container.
        return SourceListPresenter(view, model, schedulers, CompositeDisposable())
    }

    @Provides
    fun provideView(
            context: SourceListFragment,
            model: SourceListModel): SourceListView {
        return SourceListView(context, model)
    }

    /**
     * Api and RxSharedPreferences are not provided by this module, so AppComponent or
     * SourceListContextModule must supply them.
     */
    @Provides
    fun provideModel(
            api: Api,
            context: SourceListFragment,
            rxSharedPreferences: RxSharedPreferences): SourceListModel {
        return SourceListModel(context, api, rxSharedPreferences)
    }
}
