/*
 * Supplies the fragment's model, view and presenter to Dagger. The model is built from the
 * fragment, the Api and the RxSharedPreferences. The view gets the fragment and a model, and the
 * presenter gets that view, a model, the schedulers and its own disposable container. None of the
 * providers carries a scope, so Dagger builds a new object for every request.
 */
package com.prilenix.leads.c_main.view.x_landing.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.retrofit.Api
import com.prilenix.leads.c_main.view.x_landing.LandingsFragment
import com.prilenix.leads.c_main.view.x_landing.core.LandingsFragmentModel
import com.prilenix.leads.c_main.view.x_landing.core.LandingsFragmentPresenter
import com.prilenix.leads.c_main.view.x_landing.core.LandingsFragmentView
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class LandingsFragmentModule {

    @Provides
    fun providePresenter(schedulers: RxSchedulers, model: LandingsFragmentModel, view: LandingsFragmentView): LandingsFragmentPresenter {
        // A fresh container is made for each presenter, so the presenter owns every subscription
        // it adds here.
        val disposables = CompositeDisposable()
        return LandingsFragmentPresenter(view, model, schedulers, disposables)
    }

    @Provides
    fun provideView(context: LandingsFragment, model: LandingsFragmentModel): LandingsFragmentView {
        return LandingsFragmentView(context, model)
    }

    @Provides
    fun provideModel(api: Api?, context: LandingsFragment, rxSharedPreferences: RxSharedPreferences): LandingsFragmentModel {
        // The Api arrives nullable, and this line throws a NullPointerException if the graph
        // yields null.
        return LandingsFragmentModel(context, api!!, rxSharedPreferences)
    }
}
