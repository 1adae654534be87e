/*
 * Dagger module that builds the login screen's presenter, view and model. The presenter is
 * assembled from the provided view and model and a new CompositeDisposable.
 */
package com.prilenix.leads.b_login.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads.b_login.LoginActivity
import com.prilenix.leads.b_login.core.LoginModel
import com.prilenix.leads.b_login.core.LoginPresenter
import com.prilenix.leads.b_login.core.LoginView
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class LoginModule() {

    @Provides
    fun providePresenter(rxSchedulers: RxSchedulers, model: LoginModel, view : LoginView): LoginPresenter {
        // These provider methods carry no scope annotation, so each presenter request gets its own
        // new disposable container.
        val disposable = CompositeDisposable()
        return LoginPresenter(view, model, rxSchedulers, disposable)
    }

    @Provides
    fun provideView(context : LoginActivity): LoginView {
        return LoginView(context)
    }

    @Provides
    fun provideModel(context: LoginActivity, rxPreferences : RxSharedPreferences): LoginModel {
        return LoginModel(context, rxPreferences)
    }
}
