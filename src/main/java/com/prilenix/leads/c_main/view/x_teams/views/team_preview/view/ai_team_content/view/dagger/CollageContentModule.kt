/*
 * Supplies the collage content screen's view, model and presenter to Dagger, building each from
 * the fragment and app-wide services. The presenter provider takes the results of the other two
 * providers. No provider is scoped, so each request builds new instances, including a new view and
 * model behind every presenter.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.view.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.view.CollageContentFragment
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.view.core.CollageContentModel
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.view.core.CollageContentPresenter
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.view.core.CollageContentView
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class CollageContentModule {
    @Provides
    fun providePresenter(
        schedulers: RxSchedulers, model: CollageContentModel,
        view: CollageContentView,
    ): CollageContentPresenter {
        // Each presenter gets its own new CompositeDisposable, so the subscriptions it holds are
        // not shared with any other presenter.
        return CollageContentPresenter(view, model, schedulers, CompositeDisposable())
    }

    @Provides
    fun provideView(context: CollageContentFragment): CollageContentView {
        return CollageContentView(context)
    }

    @Provides
    fun provideModel(
        editorContext: CollageContentFragment, schedulers: RxSchedulers,
        rxSharedPreferences: RxSharedPreferences, apiHolder: APIServiceHolder,
    ): CollageContentModel {
        // The same fragment also serves as the model's permitionListener, so the fragment type
        // must implement that listener.
        return CollageContentModel(
            permitionListener = editorContext,
            mRxSchedulers = schedulers,
            apiHolder = apiHolder,
            rxSharedPreferences = rxSharedPreferences)
    }
}
