/*
 * Supplies the main screen's model, view and presenter to Dagger. Dagger builds them in dependency
 * order: first the model from the activity, the API, preferences and API holder, then the view
 * that takes the model, then the presenter that takes both. None of the providers is scoped, so
 * each injection builds new objects, and the view and the presenter each get their own MainModel.
 */
package com.prilenix.leads.c_main.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads._base_leadsy.retrofit.Api
import com.prilenix.leads.c_main.MainActivity
import com.prilenix.leads.c_main.core.MainModel
import com.prilenix.leads.c_main.core.MainPresenter
import com.prilenix.leads.c_main.core.MainView
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class MainModule {

    @Provides
    fun providePresenter(
            schedulers: RxSchedulers,
            model: MainModel,
            view: MainView
    ): MainPresenter {
        // Each presenter gets a fresh CompositeDisposable, so the subscriptions it collects are
        // never shared with another presenter.
        return MainPresenter(
                view,
                model,
                schedulers,
                CompositeDisposable()
        )
    }

    @Provides
    fun provideView(
            context: MainActivity,
            model: MainModel
    ): MainView {
        return MainView(
                context,
                model
        )
    }

    @Provides
    fun provideModel(
            context: MainActivity,
            api: Api,
            rxSharedPreferences: RxSharedPreferences,
            apiHolder: APIServiceHolder
    ): MainModel {
        return MainModel(
                context,
                api,
                rxSharedPreferences,
                apiHolder
        )
    }
}
