/*
 * Tells Dagger how to build the course player's presenter, view and model from the fragment, the
 * API service holder, RxSharedPreferences and the schedulers. The presenter takes the view and the
 * model, and both the view and the model take the fragment itself.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.course_player.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads.c_main.view.e_refer.CoursePlayerFragment
import com.prilenix.leads.c_main.view.e_refer.core.CoursePlayerView
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.course_player.core.CoursePlayerModel
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.course_player.core.CoursePlayerPresenter

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class CoursePlayerModule {

    @Provides
    fun providePresenter(
        schedulers: RxSchedulers,
        model: CoursePlayerModel,
        view: CoursePlayerView
    ): CoursePlayerPresenter {
        // Each call creates its own CompositeDisposable, so no two presenters share one set of
        // subscriptions.
        return CoursePlayerPresenter(view, model, schedulers, CompositeDisposable())
    }

    @Provides
    fun provideView(context: CoursePlayerFragment, model: CoursePlayerModel): CoursePlayerView {
        return CoursePlayerView(context, model)
    }

    @Provides
    fun provideModel(
        apiServiceHolder: APIServiceHolder,
        context: CoursePlayerFragment,
        rxSharedPreferences: RxSharedPreferences
    ): CoursePlayerModel {
        // The !! throws a NullPointerException during injection if apiEastus() returns null.
        return CoursePlayerModel(context, apiServiceHolder.apiEastus()!!, rxSharedPreferences)
    }
}
