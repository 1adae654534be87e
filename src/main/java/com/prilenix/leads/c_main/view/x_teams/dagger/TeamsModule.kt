/*
 * Tells Dagger how to build the teams screen's view, model and presenter. The presenter is
 * assembled from the view and model provided here, together with schedulers from the rest of the
 * graph. None of the provider methods carries a scope annotation, so each injection builds new
 * instances.
 */
package com.prilenix.leads.c_main.view.x_teams.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads.c_main.view.x_teams.TeamsFragment
import com.prilenix.leads.c_main.view.x_teams.core.TeamsModel
import com.prilenix.leads.c_main.view.x_teams.core.TeamsPresenter
import com.prilenix.leads.c_main.view.x_teams.core.TeamsView
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class TeamsModule {

    @Provides
    fun providePresenter(schedulers: RxSchedulers, model: TeamsModel, view: TeamsView): TeamsPresenter {
        // Each presenter built here gets its own new CompositeDisposable, so no presenter shares
        // subscriptions with another.
        val disposable = CompositeDisposable()
        return TeamsPresenter(view, model, schedulers, disposable)
    }

    @Provides
    fun provideView(context: TeamsFragment): TeamsView {
        return TeamsView(context)
    }

    @Provides
    fun provideModel(cardChooserContext: TeamsFragment,
                     apiServiceHolder: APIServiceHolder,
                     rxSharedPreferences: RxSharedPreferences): TeamsModel {
        return TeamsModel(cardChooserContext, apiServiceHolder, rxSharedPreferences)
    }
}
