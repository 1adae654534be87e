/*
 * Dagger module that builds the organization list screen's model, view and presenter. The view and
 * the model both take the fragment, and the presenter is built from the view, the model and the
 * schedulers. None of these provide methods carry a scope annotation, so Dagger builds a new
 * instance for each request. The presenter and the view therefore each get their own
 * ListOrganizationsModel.
 */
package com.prilenix.leads.d_orgs.changeOrganization.ListOrganizations.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads._base_leadsy.retrofit.Api
import com.prilenix.leads.d_orgs.changeOrganization.ListOrganizations.ListOrganizationsFragment
import com.prilenix.leads.d_orgs.changeOrganization.ListOrganizations.core.ListOrganizationsModel
import com.prilenix.leads.d_orgs.changeOrganization.ListOrganizations.core.ListOrganizationsPresenter
import com.prilenix.leads.d_orgs.changeOrganization.ListOrganizations.core.ListOrganizationsView
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class ListOrganizationsModule {

    @Provides
    fun providePresenter(
        schedulers: RxSchedulers,
        model: ListOrganizationsModel,
        view: ListOrganizationsView
    ) = ListOrganizationsPresenter(
        view, model, schedulers,
        CompositeDisposable()
    )

    @Provides
    fun provideView(context: ListOrganizationsFragment, model: ListOrganizationsModel) =
        ListOrganizationsView(context, model)


    @Provides
    fun provideModel(
        context: ListOrganizationsFragment,
        api: Api,
        rxSharedPreferences: RxSharedPreferences,
        apiHolder: APIServiceHolder
    ) = ListOrganizationsModel(context, rxSharedPreferences, apiHolder)
}
