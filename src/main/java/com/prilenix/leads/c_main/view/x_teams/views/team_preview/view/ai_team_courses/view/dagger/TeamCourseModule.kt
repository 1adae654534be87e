/*
 * Wires the team course screen's model, view and presenter for Dagger: the model gets the
 * fragment, API holder and preferences, the view wraps the fragment and a model, and the presenter
 * combines view, model, schedulers and a new CompositeDisposable. None of these bindings has a
 * scope annotation, so Dagger builds a new instance for each request, and a presenter request also
 * builds its own view and model.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.TeamCourseFragment
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.core.TeamCourseModel
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.core.TeamCoursePresenter
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.core.TeamCourseView
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class TeamCourseModule {

    @Provides
    fun providePresenter(
        schedulers: RxSchedulers,
        model: TeamCourseModel,
        view: TeamCourseView
    ): TeamCoursePresenter {

        // Each presenter gets its own CompositeDisposable, so disposing it touches only that
        // presenter's subscriptions.
        val disposable = CompositeDisposable()
        return TeamCoursePresenter(
            view,
            model,
            schedulers,
            disposable
        )
    }

    @Provides
    fun provideView(
        context: TeamCourseFragment,
        model: TeamCourseModel
    ): TeamCourseView = TeamCourseView(
        context,
        model)

    @Provides
    fun provideModel(
        apiServiceHolder: APIServiceHolder,
        context: TeamCourseFragment,
        rxSharedPreferences: RxSharedPreferences
    ) = TeamCourseModel(
        context,
        apiServiceHolder,
        rxSharedPreferences
    )
}
