/*
 * Dagger module that builds the find-organization screen. The view wraps the fragment. The model
 * gets the fragment plus the Api, schedulers and RxSharedPreferences from the graph. The presenter
 * joins the view, model and schedulers. None of the providers carries a scope, so Dagger calls
 * them again for each request.
 */
package com.prilenix.leads.d_orgs.changeOrganization.FindOrganization.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.retrofit.Api
import com.prilenix.leads.d_orgs.changeOrganization.FindOrganization.FindOrganizationFragment
import com.prilenix.leads.d_orgs.changeOrganization.FindOrganization.core.FindOrganizationModel
import com.prilenix.leads.d_orgs.changeOrganization.FindOrganization.core.FindOrganizationPresenter
import com.prilenix.leads.d_orgs.changeOrganization.FindOrganization.core.FindOrganizationView
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class FindOrganizationModule {
    @Provides
    fun providePresenter(schedulers: RxSchedulers, model: FindOrganizationModel, view: FindOrganizationView): FindOrganizationPresenter {
        // Each presenter gets a new CompositeDisposable created here rather than one taken from
        // the graph.
        return FindOrganizationPresenter(view, model, schedulers, CompositeDisposable())
    }

    @Provides
    fun provideView(context: FindOrganizationFragment): FindOrganizationView {
        return FindOrganizationView(context)
    }

    @Provides
    fun provideModel(context: FindOrganizationFragment, api: Api, rxSchedulers: RxSchedulers, rxSharedPreferences: RxSharedPreferences): FindOrganizationModel {
        return FindOrganizationModel(context, api, rxSchedulers, rxSharedPreferences)
    }
}
