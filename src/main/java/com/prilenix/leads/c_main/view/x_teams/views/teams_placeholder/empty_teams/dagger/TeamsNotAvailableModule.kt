/*
 * Provides the model, view and presenter for the teams-unavailable screen. The model wraps the
 * fragment, Api and RxSharedPreferences, and the view wraps the fragment and a model. The
 * presenter takes the view, the model, the schedulers and a new CompositeDisposable. No provider
 * here is scoped, so Dagger calls a provider again each time its type is requested.
 */
package com.prilenix.leads.c_main.view.x_teams.views.teams_placeholder.empty_teams.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.retrofit.Api
import com.prilenix.leads.c_main.view.x_teams.views.teams_placeholder.empty_teams.TeamsNotAvailableFragment
import com.prilenix.leads.c_main.view.x_teams.views.teams_placeholder.empty_teams.core.TeamsNotAvailableModel
import com.prilenix.leads.c_main.view.x_teams.views.teams_placeholder.empty_teams.core.TeamsNotAvailablePresenter
import com.prilenix.leads.c_main.view.x_teams.views.teams_placeholder.empty_teams.core.TeamsNotAvailableView

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class TeamsNotAvailableModule {
    @Provides
    fun providePresenter(
        schedulers: RxSchedulers,
        model: TeamsNotAvailableModel,
        view: TeamsNotAvailableView
    ): TeamsNotAvailablePresenter {
        // Each presenter built here gets its own new CompositeDisposable.
        return TeamsNotAvailablePresenter(
            view,
            model,
            schedulers,
            CompositeDisposable()
        )
    }

    @Provides
    fun provideView(
        context: TeamsNotAvailableFragment?,
        model: TeamsNotAvailableModel?
    ): TeamsNotAvailableView {
        // The !! turns a missing fragment or model into a NullPointerException here, before the
        // view is built.
        return TeamsNotAvailableView(context!!, model!!)
    }

    @Provides
    fun provideModel(
        api: Api?,
        context: TeamsNotAvailableFragment?,
        rxSharedPreferences: RxSharedPreferences?
    ): TeamsNotAvailableModel {
        // rxSharedPreferences is passed on without a null check, unlike the fragment and the Api.
        return TeamsNotAvailableModel(
            context!!,
            api!!,
            rxSharedPreferences
        )
    }
}
