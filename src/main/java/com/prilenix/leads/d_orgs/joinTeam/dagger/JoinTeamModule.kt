/*
 * Dagger module that builds the join-team view and model from the JoinTeamFragment binding, then
 * joins them into the presenter. The presenter also gets the shared RxSchedulers and a new
 * CompositeDisposable.
 */
package com.prilenix.leads.d_orgs.joinTeam.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads.d_orgs.joinTeam.JoinTeamFragment
import com.prilenix.leads.d_orgs.joinTeam.core.JoinTeamModel
import com.prilenix.leads.d_orgs.joinTeam.core.JoinTeamPresenter
import com.prilenix.leads.d_orgs.joinTeam.core.JoinTeamView
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class JoinTeamModule {

    /**
     * These providers have no scope annotation, so each injection of the presenter creates a new
     * view, model and CompositeDisposable.
     */
    @Provides
    fun providePresenter(
            schedulers: RxSchedulers,
            model: JoinTeamModel,
            view: JoinTeamView
    ) = JoinTeamPresenter(view, model, schedulers, CompositeDisposable())

    @Provides
    fun provideView(
            context: JoinTeamFragment
    ) =
            JoinTeamView(context)

    @Provides
    fun provideModel(
            context: JoinTeamFragment,
            apiHolder: APIServiceHolder,
            rxSchedulers: RxSchedulers,
            rxSharedPreferences: RxSharedPreferences
    ) = JoinTeamModel(context, apiHolder, rxSchedulers, rxSharedPreferences)

}
