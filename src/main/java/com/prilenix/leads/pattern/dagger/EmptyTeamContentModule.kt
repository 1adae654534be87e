/*
 * Builds the presenter, view and model for EmptyTeamContentFragment. The model is built from the
 * API, the fragment and RxSharedPreferences; the view from the fragment and a model; the presenter
 * from view, model and schedulers.
 */
package com.prilenix.leads.pattern.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.retrofit.Api
import com.prilenix.leads.pattern.EmptyTeamContentFragment
import com.prilenix.leads.pattern.core.EmptyTeamContentModel
import com.prilenix.leads.pattern.core.EmptyTeamContentPresenter
import com.prilenix.leads.pattern.core.EmptyTeamContentView
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class EmptyTeamContentModule {
    @Provides
    fun providePresenter(
        schedulers: RxSchedulers?,
        model: EmptyTeamContentModel?,
        view: EmptyTeamContentView?,
    ): EmptyTeamContentPresenter {
        // Each presenter gets its own new CompositeDisposable. No provider here is scoped, so
        // every request builds fresh objects, and view and presenter each receive a separate
        // model.
        val disposable = CompositeDisposable()
        return EmptyTeamContentPresenter(view!!, model!!, schedulers, disposable)
    }

    @Provides
    fun provideView(
        context: EmptyTeamContentFragment?,
        model: EmptyTeamContentModel?,
    ): EmptyTeamContentView {
        return EmptyTeamContentView(context!!, model)
    }

    @Provides
    fun provideModel(
        api: Api?,
        context: EmptyTeamContentFragment?,
        rxSharedPreferences: RxSharedPreferences?,
    ): EmptyTeamContentModel {
        // The fragment and API must be non-null here; a null RxSharedPreferences is passed on as
        // is.
        return EmptyTeamContentModel(context!!, api!!, rxSharedPreferences)
    }
}
