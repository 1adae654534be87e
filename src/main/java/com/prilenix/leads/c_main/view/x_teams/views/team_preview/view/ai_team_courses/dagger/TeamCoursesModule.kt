/*
 * Supplies the screen's model, view and presenter to the component's graph, using the fragment,
 * API holder, preferences and schedulers from elsewhere in that graph. The model feeds both the
 * view and the presenter, and the view feeds the presenter. None of the methods is scoped, so
 * Dagger builds a fresh object for each injection request rather than sharing one.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.TeamCoursesFragment
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.core.TeamCoursesModel
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.core.TeamCoursesPresenter
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.core.TeamCoursesView

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class TeamCoursesModule {
    @Provides
    fun providePresenter(schedulers: RxSchedulers, model: TeamCoursesModel, view: TeamCoursesView): TeamCoursesPresenter {
        // Each presenter gets its own new CompositeDisposable, so its subscriptions can be cleared
        // without affecting any other presenter.
        val mDisposable = CompositeDisposable()
        return TeamCoursesPresenter(view, model, schedulers, mDisposable)
    }

    @Provides
    fun provideView(context: TeamCoursesFragment, model: TeamCoursesModel): TeamCoursesView {
        return TeamCoursesView(context, model)
    }

    @Provides
    fun provideModel(apiServiceHolder: APIServiceHolder, context: TeamCoursesFragment, rxSharedPreferences: RxSharedPreferences): TeamCoursesModel {
        return TeamCoursesModel(context, apiServiceHolder, rxSharedPreferences)
    }
}
