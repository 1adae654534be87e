/*
 * Supplies the team manager's model, view and presenter to Dagger. The model is built first from
 * the fragment and shared services. The view takes the fragment and that model, and the presenter
 * combines the view, the model and the schedulers. No provider here carries a scope annotation, so
 * Dagger builds a new instance for each request.
 */
package com.prilenix.leads.d_orgs.TeamManager.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads.d_orgs.TeamManager.TeamManagerFragment
import com.prilenix.leads.d_orgs.TeamManager.core.TeamManagerModel
import com.prilenix.leads.d_orgs.TeamManager.core.TeamManagerPresenter
import com.prilenix.leads.d_orgs.TeamManager.core.TeamManagerView

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class TeamManagerModule {
    @Provides
    fun providePresenter(
        schedulers: RxSchedulers,
        model: TeamManagerModel,
        view: TeamManagerView
    ): TeamManagerPresenter {
        // Each presenter gets its own new CompositeDisposable, so clearing it ends only that
        // presenter's subscriptions.
        val disposable = CompositeDisposable()
        return TeamManagerPresenter(view, model, schedulers, disposable)
    }

    @Provides
    fun provideView(context: TeamManagerFragment, model: TeamManagerModel): TeamManagerView {
        return TeamManagerView(context, model)
    }

    @Provides
    fun provideModel(
        apiHolder: APIServiceHolder,
        schedulers: RxSchedulers,
        context: TeamManagerFragment,
        rxSharedPreferences: RxSharedPreferences
    ): TeamManagerModel {
        return TeamManagerModel(context, apiHolder, schedulers, rxSharedPreferences)
    }
}
