/*
 * Supplies the presenter, view and model for the lead screen. The presenter is assembled from the
 * view and model provided here. The fragment, RxSchedulers, APIServiceHolder and
 * RxSharedPreferences must be bound elsewhere in the component's modules or dependencies.
 */
package com.prilenix.leads.c_main.view.c_social_2_lead.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads.c_main.view.c_social_2_lead.Social2LeadFragment
import com.prilenix.leads.c_main.view.c_social_2_lead.core.Social2LeadModel
import com.prilenix.leads.c_main.view.c_social_2_lead.core.Social2LeadPresenter
import com.prilenix.leads.c_main.view.c_social_2_lead.core.Social2LeadView
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class Social2LeadModule {
    @Provides
    fun providePresenter(
        schedulers: RxSchedulers,
        model: Social2LeadModel,
        view: Social2LeadView): Social2LeadPresenter {
        // The provider is unscoped and builds a new CompositeDisposable on each call, so every
        // presenter instance owns its own subscription set.
        return Social2LeadPresenter(view,model, schedulers, CompositeDisposable())
    }
    @Provides
    fun provideView(context: Social2LeadFragment): Social2LeadView {
        // The view and the model both wrap the same fragment instance that the component injects.
        return Social2LeadView(context)
    }

    @Provides
    fun provideModel(
        apiServiceHolder: APIServiceHolder,
        context: Social2LeadFragment,
        rxSharedPreferences: RxSharedPreferences
    ): Social2LeadModel {
        return Social2LeadModel(context, apiServiceHolder,rxSharedPreferences)
    }

}
