/*
 * Supplies the presenter, view and model for the team content screen; the fragment passed in backs
 * both the view and the model, and the presenter ties them together with the schedulers.
 */
package com.prilenix.leads.c_main.view.x_team_content_pager.list.a_team_content.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads.c_main.view.x_team_content_pager.list.a_team_content.TeamContentFragment
import com.prilenix.leads.c_main.view.x_team_content_pager.list.a_team_content.core.TeamContentModel
import com.prilenix.leads.c_main.view.x_team_content_pager.list.a_team_content.core.TeamContentPresenter
import com.prilenix.leads.c_main.view.x_team_content_pager.list.a_team_content.core.TeamContentView
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class TeamContentModule {

    /**
     * Unscoped, so each request builds a new presenter along with a new view, a new model and its
     * own empty CompositeDisposable.
     */
    @Provides
    fun providePresenter(schedulers: RxSchedulers, model: TeamContentModel, view: TeamContentView): TeamContentPresenter = TeamContentPresenter(
        view,
        model,
        schedulers,
        CompositeDisposable()
    )

    @Provides
    fun provideView(context: TeamContentFragment): TeamContentView = TeamContentView(
        context
    )

    /**
     * The same fragment instance is handed to the model together with the API holder and the
     * reactive preferences taken from the wider graph.
     */
    @Provides
    fun provideModel(cardChooserContext: TeamContentFragment, apiServiceHolder: APIServiceHolder, rxSharedPreferences: RxSharedPreferences): TeamContentModel = TeamContentModel(
        cardChooserContext,
        apiServiceHolder,
        rxSharedPreferences
    )
}
