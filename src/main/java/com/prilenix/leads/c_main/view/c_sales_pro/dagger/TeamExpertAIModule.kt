/*
 * Supplies the team expert AI model, view and presenter in the same shape as the team chat module.
 * The model takes the fragment, an API service holder and shared preferences, and the view takes
 * the fragment and a model. The presenter takes view, model, schedulers and a new
 * CompositeDisposable. The other bindings must come from TeamExpertAIContextModule or
 * AppComponent.
 */
package com.prilenix.leads.c_main.view.c_sales_pro.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads.c_main.view.c_sales_pro.core.TeamExpertAIModel
import com.prilenix.leads.c_main.view.c_sales_pro.core.TeamExpertAIView
import com.prilenix.leads.c_main.view.x_teams.views.teams_expert.TeamExpertAIFragment
import com.prilenix.leads.c_main.view.x_teams.views.teams_expert.core.TeamExpertAIPresenter

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class TeamExpertAIModule {

    /**
     * Unscoped, so each request builds a new TeamExpertAIModel. The view and the presenter end up
     * holding separate model instances.
     */
    @Provides
    fun provideModel(
            context: TeamExpertAIFragment,
            apiServiceHolder: APIServiceHolder,
            rxSharedPreferences: RxSharedPreferences
    ): TeamExpertAIModel = TeamExpertAIModel(context,apiServiceHolder, rxSharedPreferences)


    @Provides
    fun provideView(context: TeamExpertAIFragment, model: TeamExpertAIModel): TeamExpertAIView =
            TeamExpertAIView(context,model)

    /**
     * A fresh CompositeDisposable is created here for every presenter instance.
     */
    @Provides
    fun providePresenter(
            schedulers: RxSchedulers,
            model: TeamExpertAIModel,
            view: TeamExpertAIView
    ): TeamExpertAIPresenter =
            TeamExpertAIPresenter(view,model, schedulers,CompositeDisposable())
}
