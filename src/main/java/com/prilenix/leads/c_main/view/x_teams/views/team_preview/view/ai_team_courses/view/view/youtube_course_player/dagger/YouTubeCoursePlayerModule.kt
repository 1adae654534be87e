/*
 * Supplies the player screen's model, view and presenter. The model wraps the fragment, the Eastus
 * API and RxSharedPreferences, the view takes the fragment and a model, and the presenter takes
 * the view, a model, the schedulers and its own disposable container. These providers are
 * unscoped, so each request runs them again: the model handed to the view and the model handed to
 * the presenter are separate instances.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.youtube_course_player.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads._base_leadsy.retrofit.EastusApi
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.youtube_course_player.YouTubeCoursePlayerFragment
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.youtube_course_player.core.YouTubeCoursePlayerModel
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.youtube_course_player.core.YouTubeCoursePlayerPresenter
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.youtube_course_player.core.YouTubeCoursePlayerView
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class YouTubeCoursePlayerModule {
    @Provides
    fun providePresenter(schedulers: RxSchedulers, model: YouTubeCoursePlayerModel, view: YouTubeCoursePlayerView): YouTubeCoursePlayerPresenter {
        // Each presenter gets a new CompositeDisposable, so its subscriptions are never shared
        // with another presenter.
        return YouTubeCoursePlayerPresenter(view, model, schedulers, CompositeDisposable())
    }

    @Provides
    fun provideView(context: YouTubeCoursePlayerFragment, model: YouTubeCoursePlayerModel): YouTubeCoursePlayerView {
        return YouTubeCoursePlayerView(context, model)
    }

    @Provides
    fun provideModel(apiServiceHolder: APIServiceHolder, context: YouTubeCoursePlayerFragment, rxSharedPreferences: RxSharedPreferences): YouTubeCoursePlayerModel {
        // The !! throws NullPointerException when the holder returns no API, so building the model
        // fails at once instead of passing null on.
        val api: EastusApi = apiServiceHolder.apiEastus()!!
        return YouTubeCoursePlayerModel(context, api, rxSharedPreferences)
    }
}
