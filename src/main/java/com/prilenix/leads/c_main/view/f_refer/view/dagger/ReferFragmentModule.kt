/*
 * Dagger module that builds the refer screen's presenter. The view and the model are both created
 * from the injected ReferFragment, and the presenter combines them with RxSchedulers and a
 * CompositeDisposable of its own. APIServiceHolder, RxSharedPreferences and RxSchedulers must come
 * from the dependency component.
 */
package com.prilenix.leads.c_main.view.f_refer.view.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads.c_main.view.e_refer.ReferFragment
import com.prilenix.leads.c_main.view.e_refer.core.ReferFragmentView
import com.prilenix.leads.c_main.view.f_refer.view.core.ReferFragmentModel
import com.prilenix.leads.c_main.view.f_refer.view.core.ReferFragmentPresenter
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class ReferFragmentModule {

    @Provides
    fun providePresenter(schedulers: RxSchedulers, model: ReferFragmentModel, view: ReferFragmentView): ReferFragmentPresenter {
        // The providers are unscoped, so each injection creates a new presenter with a fresh
        // CompositeDisposable.
        return ReferFragmentPresenter(view,model,schedulers,CompositeDisposable())
    }

    @Provides
    fun provideView(context: ReferFragment): ReferFragmentView =ReferFragmentView(context)

    @Provides
    fun provideModel(apiServiceHolder: APIServiceHolder,context: ReferFragment, rxSharedPreferences: RxSharedPreferences): ReferFragmentModel {
        // apiUpline() is non-null-asserted, so providing the model throws a NullPointerException
        // if it returns null.
        return ReferFragmentModel(context, apiServiceHolder.apiUpline()!!, rxSharedPreferences)
    }
}
