/*
 * Supplies the short analysis screen's view, model and presenter to ShortAnalysisComponent, while
 * the fragment and RxSharedPreferences come from elsewhere in the graph. None of the methods carry
 * a scope, so Dagger calls them each time a dependency is requested.
 */
package com.prilenix.leads.d_contact_editor.view.short_analysis.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads.d_contact_editor.view.short_analysis.core.ShortAnalysisFragment
import com.prilenix.leads.d_contact_editor.view.short_analysis.core.ShortAnalysisModel
import com.prilenix.leads.d_contact_editor.view.short_analysis.core.ShortAnalysisPresenter
import com.prilenix.leads.d_contact_editor.view.short_analysis.core.ShortAnalysisView

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class ShortAnalysisModule {
    @Provides
    fun providePresenter(schedulers: RxSchedulers,
                         model: ShortAnalysisModel,
                         view: ShortAnalysisView): ShortAnalysisPresenter {
        // Each presenter gets its own CompositeDisposable, so disposing its subscriptions does not
        // touch any other presenter's.
        val disposable = CompositeDisposable()
        return ShortAnalysisPresenter(view, model, schedulers, disposable)
    }

    @Provides
    fun provideView(context: ShortAnalysisFragment): ShortAnalysisView {
        return ShortAnalysisView(context)
    }

    @Provides
    fun provideModel(context: ShortAnalysisFragment, rxSharedPreferences: RxSharedPreferences): ShortAnalysisModel {
        return ShortAnalysisModel(context, rxSharedPreferences)
    }
}
