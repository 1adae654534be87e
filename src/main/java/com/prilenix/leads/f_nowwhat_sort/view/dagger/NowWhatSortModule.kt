/*
 * Tells Dagger how to build the screen's presenter, view and model from the fragment, shared
 * preferences and schedulers. None of the provides methods is scoped, so each injection request
 * builds new instances.
 */
package com.prilenix.leads.f_nowwhat_sort.view.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads.f_nowwhat_sort.view.NowWhatSortFragment
import com.prilenix.leads.f_nowwhat_sort.view.core.NowWhatSortModel
import com.prilenix.leads.f_nowwhat_sort.view.core.NowWhatSortPresenter
import com.prilenix.leads.f_nowwhat_sort.view.core.NowWhatSortView

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class NowWhatSortModule {

    @Provides
    fun providePresenter(
            schedulers: RxSchedulers,
            model: NowWhatSortModel,
            view: NowWhatSortView): NowWhatSortPresenter {
        // Each presenter gets its own CompositeDisposable rather than sharing one across screens.
        val disposable = CompositeDisposable()
        return NowWhatSortPresenter(
                view, model, schedulers, disposable)
    }


    @Provides
    fun provideView(context: NowWhatSortFragment) = NowWhatSortView(context)

    @Provides
    fun provideModel(context: NowWhatSortFragment, rxSharedPreferences: RxSharedPreferences) = NowWhatSortModel(context, rxSharedPreferences)

}
