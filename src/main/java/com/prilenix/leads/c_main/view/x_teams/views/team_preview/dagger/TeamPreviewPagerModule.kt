/*
 * Builds the pager's presenter, view and model, with the fragment coming from the context module
 * and the API holder, schedulers and preferences coming from AppComponent. None of these bindings
 * is scoped, so Dagger calls a provider again each time its type is requested.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.TeamPreviewPagerFragment
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.core.TeamPreviewPagerModel
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.core.TeamPreviewPagerPresenter
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.core.TeamPreviewPagerView
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class TeamPreviewPagerModule {

    /**
     * The presenter gets a fresh CompositeDisposable of its own. It also gets its own model
     * instance, separate from the one given to the view.
     */
    @Provides
    fun providePresenter(
        schedulers: RxSchedulers,
        model: TeamPreviewPagerModel,
        view: TeamPreviewPagerView
    ): TeamPreviewPagerPresenter = TeamPreviewPagerPresenter(
        view,
        model,
        schedulers,
        CompositeDisposable()
    )

    /**
     * The view receives a model instance built by provideModel for this request only.
     */
    @Provides
    fun provideView(context: TeamPreviewPagerFragment, model: TeamPreviewPagerModel): TeamPreviewPagerView =
        TeamPreviewPagerView(context, model)

    /**
     * APIServiceHolder and RxSharedPreferences must be exposed by AppComponent, because a
     * component dependency only contributes its provision methods.
     */
    @Provides
    fun provideModel(apiServiceHolder: APIServiceHolder, context: TeamPreviewPagerFragment, rxSharedPreferences: RxSharedPreferences): TeamPreviewPagerModel =
        TeamPreviewPagerModel(context, apiServiceHolder, rxSharedPreferences)
}
