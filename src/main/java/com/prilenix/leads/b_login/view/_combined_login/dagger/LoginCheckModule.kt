/*
 * Supplies the login-check presenter, view and model, each built from the fragment plus app-level
 * dependencies such as Api, RxSharedPreferences and APIServiceHolder. The presenter is built from
 * the view and model that these same providers create.
 */
package com.prilenix.leads.b_login.view._combined_login.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads._base_leadsy.retrofit.Api
import com.prilenix.leads.b_login.view._combined_login.LoginCheckFragment
import com.prilenix.leads.b_login.view._combined_login.core.LoginCheckModel
import com.prilenix.leads.b_login.view._combined_login.core.LoginCheckPresenter
import com.prilenix.leads.b_login.view._combined_login.core.LoginCheckView

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class LoginCheckModule {

    /**
     * None of these providers is scoped, so every request builds a new instance, and each
     * presenter gets its own fresh CompositeDisposable.
     */
    @Provides
    fun providePresenter(schedulers: RxSchedulers,
                         model: LoginCheckModel,
                         view: LoginCheckView): LoginCheckPresenter =
            LoginCheckPresenter(view, model, schedulers, CompositeDisposable())

    @Provides
    fun provideView(context: LoginCheckFragment) = LoginCheckView(context)

    @Provides
    fun provideModel(context: LoginCheckFragment,
                     api: Api, rxSharedPreferences: RxSharedPreferences,
                     apiHolder: APIServiceHolder) =
            LoginCheckModel(context, api, rxSharedPreferences, apiHolder)
}
