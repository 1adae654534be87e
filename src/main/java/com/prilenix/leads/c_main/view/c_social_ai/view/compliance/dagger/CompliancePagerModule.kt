/*
 * Wires the compliance pager's model, view and presenter. The model takes the fragment, the API
 * service holder and RxSharedPreferences from the graph. The view is built over the fragment and a
 * model. The presenter joins the view, a model and RxSchedulers.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.compliance.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.CompliancePagerFragment
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.core.CompliancePagerModel
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.core.CompliancePagerPresenter
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.core.CompliancePagerView
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class CompliancePagerModule {
    @Provides
    fun providePresenter(schedulers: RxSchedulers, model: CompliancePagerModel, view: CompliancePagerView): CompliancePagerPresenter {
        // A fresh CompositeDisposable per presenter, so clearing one presenter's subscriptions
        // leaves any other presenter's untouched.
        val disposable = CompositeDisposable()
        return CompliancePagerPresenter(view, model, schedulers, disposable)
    }

    @Provides
    fun provideView(context: CompliancePagerFragment, model: CompliancePagerModel) = CompliancePagerView(context, model)

    @Provides
    fun provideModel(apiServiceHolder: APIServiceHolder, context: CompliancePagerFragment, rxSharedPreferences: RxSharedPreferences) =
            CompliancePagerModel(context, apiServiceHolder, rxSharedPreferences)
}
