/*
 * Dagger provider methods that build the confirm screen's view and model from the fragment, Api
 * and preferences, then pass both with the schedulers into the presenter. No method is scoped, so
 * Dagger runs it again on each request.
 */
package com.prilenix.leads.b_login.view.c_confirm.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.retrofit.Api
import com.prilenix.leads.b_login.view.c_confirm.ConfirmFragment
import com.prilenix.leads.b_login.view.c_confirm.core.ConfirmModel
import com.prilenix.leads.b_login.view.c_confirm.core.ConfirmPresenter
import com.prilenix.leads.b_login.view.c_confirm.core.ConfirmView
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class ConfirmModule {
    @Provides
    fun providePresenter(schedulers: RxSchedulers, model: ConfirmModel, view: ConfirmView): ConfirmPresenter {
        // Each presenter gets its own new CompositeDisposable, so its subscriptions are not shared
        // with any other object.
        return ConfirmPresenter(view, model, schedulers, CompositeDisposable())
    }
    @Provides
    fun provideView(context: ConfirmFragment): ConfirmView {
        return ConfirmView(context)
    }
    @Provides
    fun provideModel(context: ConfirmFragment, api: Api, rxSharedPreferences: RxSharedPreferences): ConfirmModel {
        return ConfirmModel(context, api, rxSharedPreferences)
    }
}
