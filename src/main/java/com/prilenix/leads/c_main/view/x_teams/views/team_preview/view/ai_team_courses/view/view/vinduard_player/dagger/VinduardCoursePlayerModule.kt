/*
 * Supplies the Vinduard course player's model, view and presenter to Dagger. The model wraps the
 * fragment, an API client and shared preferences. The view wraps the fragment and a model. The
 * presenter ties view, model and schedulers together. None of these methods has a scope, so every
 * request builds a fresh object.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.vinduard_player.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.vinduard_player.VinduardCoursePlayerFragment
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.vinduard_player.core.VinduardCoursePlayerModel
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.vinduard_player.core.VinduardCoursePlayerPresenter
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.vinduard_player.core.VinduardCoursePlayerView

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class VinduardCoursePlayerModule {

    @Provides
    fun providePresenter(mBaseSchedulers: RxSchedulers, mPlayerModel: VinduardCoursePlayerModel, mPlayerView: VinduardCoursePlayerView): VinduardCoursePlayerPresenter {
        // Each presenter gets its own new CompositeDisposable. Because the bindings are unscoped,
        // the model inside the presenter and the one handed to its view are separate instances.
        val mCompositeDisposable = CompositeDisposable()
        return VinduardCoursePlayerPresenter(mPlayerView, mPlayerModel, mBaseSchedulers, mCompositeDisposable)
    }

    @Provides
    fun provideView(vinduardCoursePlayerFragment: VinduardCoursePlayerFragment, mPlayerModel: VinduardCoursePlayerModel): VinduardCoursePlayerView {
        return VinduardCoursePlayerView(vinduardCoursePlayerFragment, mPlayerModel)
    }

    @Provides
    fun provideModel(mAPIServiceHolder: APIServiceHolder,
                     vinduardCoursePlayerFragment: VinduardCoursePlayerFragment,
                     mRxSharedPreferences: RxSharedPreferences): VinduardCoursePlayerModel {
        // apiEastus() is force-unwrapped, so a null client makes this provider throw
        // NullPointerException during injection.
        return VinduardCoursePlayerModel(vinduardCoursePlayerFragment, mAPIServiceHolder.apiEastus()!!, mRxSharedPreferences)
    }
}
