/*
 * Supplies the About screen's model, view and presenter to Dagger, building each one from the
 * objects it needs. The model feeds into both the view and the presenter.
 */
package com.prilenix.leads.c_main.view.x_train_ai_pager.pages.about.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.retrofit.Api
import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.about.AboutFragment
import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.about.core.AboutModel
import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.about.core.AboutPresenter
import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.about.core.AboutView
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class AboutModule {

    @Provides
    fun providePresenter(schedulers: RxSchedulers, model: AboutModel, view: AboutView): AboutPresenter {
        // A new CompositeDisposable is created for every presenter provided, so presenters share
        // no subscriptions.
        val disposable = CompositeDisposable()
        return AboutPresenter(view, model, schedulers, disposable)
    }

    @Provides
    fun provideView(context: AboutFragment, model: AboutModel): AboutView {
        return AboutView(context, model)
    }

    /**
     * AboutFragment, Api and RxSharedPreferences are not provided in this module, so the graph
     * must supply them from another module or from AppComponent.
     */
    @Provides
    fun provideModel(api: Api, context: AboutFragment, rxSharedPreferences: RxSharedPreferences): AboutModel {
        return AboutModel(context, api, rxSharedPreferences)
    }
}
