/*
 * Dagger module that wires the members screen's view, model and presenter. The fragment comes from
 * elsewhere in the graph and feeds both the view and the model. The model also takes the API
 * service holder and reactive shared preferences. The presenter then combines the view, the model
 * and RxSchedulers.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_members.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_members.TeamMembersFragment
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_members.core.TeamMembersModel
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_members.core.TeamMembersPresenter
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_members.core.TeamMembersView
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class TeamMembersModule {

    /**
     * Unscoped, so each request builds a new presenter with its own fresh CompositeDisposable,
     * which no other object here receives.
     */
    @Provides
    fun providePresenter(
        schedulers: RxSchedulers,
        model: TeamMembersModel,
        view: TeamMembersView
    ) = TeamMembersPresenter(view, model, schedulers, CompositeDisposable())

    @Provides
    fun provideView(context: TeamMembersFragment) = TeamMembersView(context)

    /**
     * Constructor order differs from the parameter list: fragment first, then API holder, then
     * preferences.
     */
    @Provides
    fun provideModel(
        apiServiceHolder: APIServiceHolder,
        context: TeamMembersFragment,
        rxSharedPreferences: RxSharedPreferences
    ) = TeamMembersModel(context, apiServiceHolder, rxSharedPreferences)

}
