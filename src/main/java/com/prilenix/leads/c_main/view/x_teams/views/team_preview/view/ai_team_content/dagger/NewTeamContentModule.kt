/*
 * Wires the screen's model, view and presenter. The model is built from the fragment, the API
 * holder and preferences. The view is built from the fragment and that model, and the presenter
 * from the view, model and schedulers. All three providers carry NewTeamContentScope, so one
 * component instance hands the same model to both the view and the presenter.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.NewTeamContentFragment
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.core.NewTeamContentModel
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.core.NewTeamContentPresenter
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.core.NewTeamContentView
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class NewTeamContentModule {

    @NewTeamContentScope
    @Provides
    fun providePresenter(schedulers: RxSchedulers,
                         model: NewTeamContentModel,
                         view: NewTeamContentView): NewTeamContentPresenter {
        // Each presenter gets a fresh CompositeDisposable, and because the provider is scoped, one
        // component creates only one.
        return NewTeamContentPresenter(view, model, schedulers, CompositeDisposable())
    }

    @NewTeamContentScope
    @Provides
    fun provideView(context: NewTeamContentFragment,
                    model: NewTeamContentModel): NewTeamContentView {
        return NewTeamContentView(context, model)
    }

    @NewTeamContentScope
    @Provides
    fun provideModel(apiServiceHolder: APIServiceHolder,
                     context: NewTeamContentFragment,
                     rxSharedPreferences: RxSharedPreferences): NewTeamContentModel {
        return NewTeamContentModel(context, apiServiceHolder, rxSharedPreferences)
    }
}
