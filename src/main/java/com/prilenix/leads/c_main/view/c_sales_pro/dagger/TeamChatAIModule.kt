/*
 * Supplies the team chat AI model, view and presenter. The model is built from the fragment, an
 * API service holder and shared preferences, and the view from the fragment and a model. The
 * presenter gets view, model, schedulers and a fresh CompositeDisposable. The fragment, holder,
 * preferences and schedulers must be bound by the component's other module or AppComponent.
 */
package com.prilenix.leads.c_main.view.c_sales_pro.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads.c_main.view.c_sales_pro.TeamChatAIFragment
import com.prilenix.leads.c_main.view.c_sales_pro.core.TeamChatAIModel
import com.prilenix.leads.c_main.view.c_sales_pro.core.TeamChatAIView
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_chat.core.TeamChatAIPresenter

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class TeamChatAIModule {

    /**
     * This binding has no scope annotation, so Dagger calls it for every request. The view and the
     * presenter therefore each receive their own TeamChatAIModel instance rather than a shared
     * one.
     */
    @Provides
    fun provideModel(
            context: TeamChatAIFragment,
            apiServiceHolder: APIServiceHolder,
            rxSharedPreferences: RxSharedPreferences
    ): TeamChatAIModel = TeamChatAIModel(context,apiServiceHolder, rxSharedPreferences)


    @Provides
    fun provideView(context: TeamChatAIFragment,model: TeamChatAIModel): TeamChatAIView =
            TeamChatAIView(context,model)

    /**
     * Each presenter gets a new CompositeDisposable, so its subscriptions are never pooled with
     * another presenter's.
     */
    @Provides
    fun providePresenter(
            schedulers: RxSchedulers,
            model: TeamChatAIModel,
            view: TeamChatAIView
    ): TeamChatAIPresenter =
            TeamChatAIPresenter(view,model, schedulers,CompositeDisposable())
}
